package fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's bundled fonts by resource id. */
object FontLoader {
    /** The font [fontId]; null when it is not a font resource of the app. */
    fun load(fontId: Int, context: Context): Typeface? = try {
        ResourcesCompat.getFont(context, fontId)
    } catch (e: Resources.NotFoundException) {
        null
    }
}
