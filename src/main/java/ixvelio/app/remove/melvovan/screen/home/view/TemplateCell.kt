package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.editor.navigation.LambdaDispatcher
import com.bumptech.glide.c_2

/** A template cell of the home list; a tap on it goes to [clickListener] when one is set. */
class TemplateCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var clickListener: View.OnClickListener? = null

    init {
        c_2.M(this, LambdaDispatcher(this, 20))
    }
}
