package inject

/**
 * GPUImage under the name the AI skin editor imports: it draws the picked picture through the
 * editor's live mask filters into the preview surface.
 */
typealias EditorComponent = jp.co.cyberagent.android.gpuimage.GPUImage
