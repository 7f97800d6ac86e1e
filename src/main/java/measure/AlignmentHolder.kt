package measure

import androidx.compose.ui.layout.ContentScale

/** The content scale the banner images and animations fill their frame with. */
object AlignmentHolder {
    /** ContentScale.Crop: fills the frame, cropping what overflows. */
    @JvmField
    val DEFAULT: ContentScale = ContentScale.Crop
}
