package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.AdjustMenuItemBinding

class AdjustMenuItemView(context: Context) : FrameLayout(context, null) {

    /**
     * The layout is inflated without attaching and then added by hand, so this view holds it as
     * its only child.
     */
    val binding: AdjustMenuItemBinding =
        AdjustMenuItemBinding.bind(
            LayoutInflater
                .from(context)
                .inflate(2131558767, this, false)
                .also { addView(it) }
        )

    lateinit var title: String
    /**
     * -1 means no icon has been set.
     */
    var icon: Int = -1
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null
}
