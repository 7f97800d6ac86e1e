package filter

/** GPUImage's transform filter (rotation matrix), the preview's transform entries' filter. */
typealias TransformFilter = ClickListener
