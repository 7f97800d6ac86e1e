package measure

import androidx.compose.ui.layout.ContentScale

/** Compose's ContentScale constants, under the names their callers read them by. */
object ContentScales {
    val crop: ContentScale = ContentScale.Crop

    @JvmField
    val fit: ContentScale = ContentScale.Fit
}
