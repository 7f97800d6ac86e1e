package ixvelio.app.remove.screen.crop

/** A crop toolbar entry (a ratio, rotate or flip), under the name the toolbar's click callback uses. */
typealias CropMode = AspectRatio

/** One crop history entry (ratio, rotation, flip), under the name the toolbar's click callback uses. */
typealias CropStateChange = CropStateValue
