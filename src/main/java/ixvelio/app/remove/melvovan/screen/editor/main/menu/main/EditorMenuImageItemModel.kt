/*
 * Binds an EditorMenuImageItemView inside an Epoxy list. The controller sets item, locked, eyeShow
 * and clickListener on the model, and addTo checks a required-field bit. bind copies those fields
 * onto the view, and handlePostBind reads them back from the view to load the thumbnail from the
 * item's URI, set the title, pick the lock and eye icons and attach the listener. The two-argument
 * bind writes only fields that differ from the previous model, and unbind clears the view's
 * listener. equals and hashCode cover the same four fields but treat the listener only by whether
 * it is null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.C_2
import com.airbnb.epoxy.K_2
import com.airbnb.epoxy.c0_2
import com.airbnb.epoxy.v_2
import imageloader.ImageLoaders
import imagerequest.ImageRequestBuilder
import java.util.BitSet
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView

class EditorMenuImageItemModel : C_2(), K_2 {

    /**
     * Must be non-null by bind time, since both bind overloads dereference it with item!! and
     * throw NullPointerException otherwise.
     */
    var item: EditorMenuImageItem? = null
    /**
     * Holds flags that addTo checks; bit 0 must be set or adding the model throws
     * IllegalStateException.
     */
    val requiredFields = BitSet(4)
    var locked: Boolean = false
    var eyeShow: Boolean = false

    /**
     * Compared only by nullness in equals, hashCode and the diffing bind, so replacing one
     * non-null listener with another does not count as a change.
     */
    var clickListener: c0_2? = null

    /**
     * Reads the view's fields rather than the model's, so it depends on bind having already copied
     * them for this position; it then resets every visual part of the row on each call.
     */
    override fun handlePostBind(`object`: Any?, position: Int) {
        val view = `object` as EditorMenuImageItemView

        // Checks that the model still matches the state recorded when it was added; this message
        // marks a change made while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        view.binding.let { binding ->
            val thumbnailView = binding.mainView as EditorMenuThumbnailImageView
            val uri: Uri = view.item.uri
            val imageLoader = ImageLoaders.imageLoader(thumbnailView.context)
            val requestBuilder = ImageRequestBuilder(thumbnailView.context)
            requestBuilder.data(uri)
            requestBuilder.target(thumbnailView)
            imageLoader.enqueue(requestBuilder.build())
            (binding.titleView as TextView).text = view.item.title
            // The row, the lock button and the eye button all get this one listener, so any
            // distinction between the three clicks has to come from the clicked view.
            view.setOnClickListener(view.clickListener)

            // Example: locked true shows ic_editor_element_locked and false shows
            // ic_editor_element_unlock; eyeShow below maps the same way to the show and hide
            // icons.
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
     * Runs before bind and applies the same state check, with a message for changes made after
     * adding but before binding.
     */
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: Any?,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The base add and the debug validation run before the required-field check, so a model
     * without its item bit still reaches the controller before IllegalStateException is thrown.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!requiredFields.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(`object`: Any) {
        val view = `object` as EditorMenuImageItemView
        view.clickListener = clickListener
        view.eyeShow = eyeShow
        view.item = item!!
        view.locked = locked
    }

    /**
     * Checks identity, type and base-class state, then item, locked and eyeShow, and last only
     * whether both listeners are null or both set; Epoxy diffing relies on this to decide whether
     * a row needs rebinding.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EditorMenuImageItemModel) {
            return false
        }
        if (super.equals(other) != true) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (locked != other.locked) {
            return false
        }
        if (eyeShow != other.eyeShow) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * If the previous model is another type, all four fields are copied as in the full bind;
     * otherwise only differing fields are written. Example: previous locked=false, eyeShow=true
     * and this locked=true, eyeShow=true writes only view.locked.
     */
    override fun bind(
        `object`: Any,
        previousModel: com.airbnb.epoxy.EpoxyModel<*>
    ) {
        val view = `object` as EditorMenuImageItemView
        if (previousModel !is EditorMenuImageItemModel) {
            view.clickListener = clickListener
            view.eyeShow = eyeShow
            view.item = item!!
            view.locked = locked
            return
        }

        // Only a change in nullness triggers a copy, matching equals, so a different non-null
        // listener leaves the view's current one in place.
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (eyeShow != previousModel.eyeShow) {
            view.eyeShow = eyeShow
        }
        if (item != previousModel.item) {
            view.item = item!!
        }
        if (locked != previousModel.locked) {
            view.locked = locked
        }
    }

    /**
     * The view is built in code at full parent width and content height, which is why
     * getDefaultLayout throws instead of returning a layout.
     */
    override fun buildView(parent: ViewGroup): View =
        EditorMenuImageItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // Fields fold in with multiplier 31, and the listener adds only 1 or 0 for presence, which
        // keeps hashCode consistent with equals.
        result = result + (item?.hashCode() ?: 0)
        result = 31 * result + (if (locked) 1 else 0)
        result = 31 * result + (if (eyeShow) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning spanCount makes each row span every column of a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int = spanCount
    override fun getViewType(): Int = 0
    override fun id(id: Long): C_2 {
        super.id(id)
        return this
    }

    /**
     * Dropping the listener stops a recycled view from keeping or firing this model's callback
     * after it is rebound elsewhere.
     */
    override fun unbind(`object`: Any): Unit {
        (`object` as EditorMenuImageItemView).clickListener = null
    }

    override fun toString(): String {
        return "EditorMainMenuItemImageViewModel_{" +
                "item_EditorMenuImageItem=" + item +
                ", locked_Boolean=" + locked +
                ", eyeShow_Boolean=" + eyeShow +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }
}
