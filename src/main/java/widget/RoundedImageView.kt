package widget

/** The collage's rounded, dashed-outline image view (the swap highlight). */
typealias RoundedImageView = minebex.border2.RoundedImageView
