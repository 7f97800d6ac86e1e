/*
 * Binds an EditorMenuTextItemView in an Epoxy list, with the same cycle as the image item model.
 * addTo checks a required-field bit, bind copies locked, eyeShow, item and clickListener onto the
 * view, and handlePostBind reads them back to style a text preview, set the title, choose the lock
 * and eye icons and attach the listener. The two-argument bind writes only fields that changed
 * since the previous model. equals, hashCode and the diffing bind all treat the listener only by
 * whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.C_2
import com.airbnb.epoxy.K_2
import com.airbnb.epoxy.c0_2
import com.airbnb.epoxy.v_2
import java.util.BitSet
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import textstyle.EditorMenuThumbnailBinder

class EditorMenuTextItemModel : C_2(), K_2 {

    /**
     * Bit 2 is the one addTo requires; if it is unset, adding the model throws
     * IllegalStateException.
     */
    val requiredFields = BitSet(4)
    var locked: Boolean = false
    var eyeShow: Boolean = false
    /**
     * Must be non-null by bind time, since both bind overloads use item!!.
     */
    var item: EditorMenuTextItem? = null

    /**
     * Compared only by nullness, so swapping one non-null listener for another is not seen as a
     * change.
     */
    var clickListener: c0_2? = null

    /**
     * Works from the view's fields, which bind fills in, so bind has to run first; view.item is
     * lateinit and throws UninitializedPropertyAccessException if it was never set.
     */
    override fun handlePostBind(`object`: Any?, position: Int) {
        val view = `object` as EditorMenuTextItemView

        // Fails if the model's state no longer matches what was recorded when it was added, here
        // flagging a change made during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        view.binding.let { binding ->
            (binding.titleView as TextView).text = view.item.title

            (binding.mainView as TextView).apply {
                // The preview TextView takes the item's font and text style, so the row shows a
                // sample of how the text looks.
                EditorMenuThumbnailBinder.applyTextStyle(
                    this, view.item.textItem.font, view.item.textItem.textStyle
                )

                // Example: a textColor of Color.WHITE is drawn as Color.LTGRAY, while Color.RED or
                // any other value is used unchanged.
                setTextColor(
                    if (view.item.textItem.textColor != Color.WHITE) view.item.textItem.textColor
                    else Color.LTGRAY
                )
            }
            // The row, the lock button and the eye button share this single listener.
            view.setOnClickListener(view.clickListener)

            // Example: locked true gives ic_editor_element_locked and false gives
            // ic_editor_element_unlock; eyeShow chooses the show or hide eye icon the same way.
            @DrawableRes val lockIconRes =
                if (view.locked) R.drawable.ic_editor_element_locked else R.drawable.ic_editor_element_unlock

            (binding.lockButton as ImageView).setImageResource(lockIconRes)

            @DrawableRes val eyeIconRes =
                if (view.eyeShow) R.drawable.ic_editor_element_eye_show else R.drawable.ic_editor_element_eye_hide

            (binding.eyeButton as ImageView).setImageResource(eyeIconRes)

            (binding.lockButton as ImageView).setOnClickListener(view.clickListener)
            (binding.eyeButton as ImageView).setOnClickListener(view.clickListener)
        }
    }

    /**
     * Runs before bind with the same state check, catching changes made after adding but before
     * binding.
     */
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: Any?,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The base add and the debug validation run first, and the missing-item check throws only
     * after them.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!requiredFields.get(2)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(`object`: Any) {
        val view = `object` as EditorMenuTextItemView
        view.clickListener = clickListener
        view.eyeShow = eyeShow
        view.locked = locked
        view.item = item!!
    }

    /**
     * Compares identity, type, base-class state, locked, eyeShow and item, then only whether both
     * listeners are null or both set.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EditorMenuTextItemModel) {
            return false
        }
        if (super.equals(other) != true) {
            return false
        }
        if (locked != other.locked) {
            return false
        }
        if (eyeShow != other.eyeShow) {
            return false
        }
        if (item != other.item) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * A previous model of another type gets a full copy as in the single-argument bind. Otherwise
     * only differing fields are written; for example, previous eyeShow=false and this eyeShow=true
     * with the rest equal writes only view.eyeShow.
     */
    override fun bind(
        `object`: Any,
        previousModel: com.airbnb.epoxy.EpoxyModel<*>,
    ) {
        val view = `object` as EditorMenuTextItemView
        if (previousModel !is EditorMenuTextItemModel) {
            view.clickListener = clickListener
            view.eyeShow = eyeShow
            view.locked = locked
            view.item = item!!
            return
        }

        // Copied only when the listener goes from null to set or back, matching equals.
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (eyeShow != previousModel.eyeShow) {
            view.eyeShow = eyeShow
        }
        if (locked != previousModel.locked) {
            view.locked = locked
        }
        if (item != previousModel.item) {
            view.item = item!!
        }
    }

    /**
     * Built in code at full parent width and content height, so no layout resource exists and
     * getDefaultLayout throws.
     */
    override fun buildView(parent: ViewGroup): View =
        EditorMenuTextItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * Each field is folded in with multiplier 31, and the listener counts only as 1 or 0, keeping
     * hashCode in line with equals.
     */
    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        result = result + (if (locked) 1 else 0)
        result = 31 * result + (if (eyeShow) 1 else 0)
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning spanCount makes each row take every column of a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int = spanCount
    override fun getViewType(): Int = 0
    override fun id(id: Long): C_2 {
        super.id(id)
        return this
    }

    /**
     * Clearing the listener keeps a recycled view from holding or firing this model's callback.
     */
    override fun unbind(`object`: Any) {
        (`object` as EditorMenuTextItemView).clickListener = null
    }

    override fun toString(): String {
        return "EditorMainMenuItemTextViewModel_{" +
                "locked_Boolean=" + locked +
                ", eyeShow_Boolean=" + eyeShow +
                ", item_EditorMenuTextItem=" + item +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }
}
