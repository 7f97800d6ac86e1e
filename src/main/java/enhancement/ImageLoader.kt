package enhancement

/** What the face strip asks the enhance screen to preview: the whole image or one face. */
typealias ImageLoader = target.EnhanceTarget
