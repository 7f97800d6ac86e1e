package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat's drawable lookup in the form the restyle items call it. */
object ContextRunner {
    /** The drawable [res] of [context]; throws when there is none. */
    @JvmStatic
    fun getDrawable(res: Int, context: Context): Drawable = requireNotNull(ContextCompat.getDrawable(context, res))
}
