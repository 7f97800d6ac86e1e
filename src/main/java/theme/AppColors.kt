package theme

import androidx.compose.ui.graphics.Color

/** The app's Compose colours as packed Long values (the form compiled composables pass them in). */
object AppColors {
    /** Body text on light surfaces (@color/textDark). */
    val textPrimary: Long get() = Color(0xFF1A1A1A).value.toLong()

    /** Titles of list items and cards; the same dark text colour. */
    val titleColor: Long get() = Color(0xFF1A1A1A).value.toLong()

    /** The brand accent (@color/brand_primary). */
    val accent: Long get() = Color(0xFF3D5AFE).value.toLong()

    /** Round top-bar buttons: a light grey behind a dark icon. */
    val buttonBackground: Long get() = Color(0xFFF2F2F2).value.toLong()

    /** Cards and empty gallery cells: a lighter grey than the buttons. */
    val cardBackground: Long get() = Color(0xFFF7F7F7).value.toLong()
}
