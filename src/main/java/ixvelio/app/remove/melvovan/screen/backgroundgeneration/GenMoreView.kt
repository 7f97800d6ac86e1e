package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import O.GenMoreViewBinding

/**
 * The "generate more" tile under the generated backgrounds. Its model ([GenMoreViewModel]) sets
 * how many more variations a tap asks for ([numMore]), whether the user has Pro ([pro], which
 * hides the badge) and the [clickListener] a tap on the tile goes to.
 */
class GenMoreView(context: Context) : FrameLayout(context) {

    @JvmField
    val binding: GenMoreViewBinding = GenMoreViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Where a tap on the tile goes; null ignores taps. */
    var clickListener: View.OnClickListener? = null

    @JvmField
    var pro: Boolean = false

    @JvmField
    var numMore: Int = 0

    fun setPro(pro: Boolean) {
        this.pro = pro
    }

    fun setNumMore(numMore: Int) {
        this.numMore = numMore
    }
}
