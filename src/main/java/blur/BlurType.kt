package blur

/** The blur filters the blur-background screen offers for the picture's background. */
enum class BlurType {
    CLASSIC_BLUR,
    GAUSSIAN_BLUR,
    MOTION_BLUR,
    SHAKE_BLUR,
    BOX_BLUR,
    LENS_BLUR,
    ZOOM_BLUR,
}
