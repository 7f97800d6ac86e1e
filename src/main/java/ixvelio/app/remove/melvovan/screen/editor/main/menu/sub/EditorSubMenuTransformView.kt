/*
 * Hosts the transform submenu: it inflates its layout, looks up three action item views and the
 * header, and hands clicks on them to TransformCallback objects. setItem stores the given item in
 * both menuItem and currentItem. notifyItem later replaces only currentItem and passes the new
 * item to callback, so inputItem still returns what setItem received. The item and inputItem
 * getters use !!, so reading either before setItem throws NullPointerException.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import bindings.TransformMenuBinding
import callbacks.ValueCallback2
import com.bumptech.glide.c_2
import com.facebook.appevents.o_2
import com.google.android.material.switchmaterial.SwitchMaterial
import app.editor.listeners2.LayerMenuItem
import kotlin.math.abs
import submenu.TransformCallback
import menuheader.MenuHeaderBinding
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

class EditorSubMenuTransformView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {


    val binding: TransformMenuBinding

    var callback: ValueCallback2? = null



    internal var transformInfo = LayerTransformInfo()


    /**
     * Set only by setItem; reset reads it through inputItem.
     */
    private var menuItem: LayerMenuItem? = null
    /**
     * Set by setItem and replaced by each notifyItem.
     */
    private var currentItem: LayerMenuItem? = null

    /** The item as last sent through notifyItem; setItem sets it before the menu is shown. */
    internal val item: LayerMenuItem
        get() = currentItem!!

    /** The item as it was passed to setItem; reset goes back to it. */
    internal val inputItem: LayerMenuItem
        get() = menuItem!!

    init {
        LayoutInflater.from(context).inflate(2131558583, this)

        // Mirrors a generated view binding: a missing child view is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val scrollView = o_2.y(2131363014, this) as NestedScrollView? ?: throw missingView(2131363014)
        val firstActionItem = o_2.y(2131363278, this) as LayerActionItemView? ?: throw missingView(2131363278)
        val secondActionItem = o_2.y(2131363279, this) as LayerActionItemView? ?: throw missingView(2131363279)
        val thirdActionItem = o_2.y(2131363280, this) as LayerActionItemView? ?: throw missingView(2131363280)
        val headerView = o_2.y<android.view.View>(2131363446, this) ?: throw missingView(2131363446)
        val header = MenuHeaderBinding.bind(headerView)
        binding = TransformMenuBinding(this, scrollView, firstActionItem, secondActionItem, thirdActionItem, header)

        (header.title as TextView).text = context.getString(2132017552)
        // Indices do not follow view order: the second and third action items get 0 and 1, and the
        // first gets 2.
        c_2.M(secondActionItem, TransformCallback(this, 0))
        c_2.M(thirdActionItem, TransformCallback(this, 1))
        c_2.M(firstActionItem, TransformCallback(this, 2))
        c_2.M(header.iconButton as ImageView, TransformCallback(this, 3))
        c_2.M(header.enableSwitch as SwitchMaterial, TransformCallback(this, 4))
    }

    fun notifyItem(item: LayerMenuItem) {
        // currentItem is updated before the callback runs, so a callback that reads item sees the
        // new value.
        currentItem = item
        callback?.invoke(item)
    }


    fun setDoneClickListener(listener: ValueCallback2) {
        c_2.M(binding.header.doneButton as TextView) {
            listener.invoke(this)
        }
    }

    fun setItem(item: LayerMenuItem) {
        menuItem = item
        // Both fields start with the same object, so item and inputItem agree until the first
        // notifyItem.
        currentItem = item
        (binding.header.enableSwitch as SwitchMaterial).isChecked = true
    }

    companion object {
        // True when the angle points roughly up or down (45..135 or 225..315 degrees, either sign)
        @JvmStatic
        fun isVerticalAngle(angle: Float): Boolean {
            // abs makes the test apply to negative angles too, so -90 counts as vertical. The
            // ranges are closed, so 45 and 135 count, and angles are not reduced modulo 360, so
            // 400 is not vertical.
            val angle2 = abs(angle)
            return angle2 in 45f..135f || angle2 in 225f..315f
        }
    }


}
