package app.preferences

import android.view.View
import app.editor.bindings.ViewBindingProperty
import com.airbnb.epoxy.EpoxyHolder

abstract class ViewHolderBase : EpoxyHolder() {

    lateinit var view: View

    override fun bindView(itemView: View) {
        // Must run before any viewBinding property is read, or the lateinit access throws.
        this.view = itemView
    }

    /**
     * The receiver Int is the view ID looked up lazily from the bound itemView.
     */
    fun (Int).viewBinding(): ViewBindingProperty<ViewHolderBase, View?> {
        return ViewBindingProperty(ViewBindingDelegate(this, 0))
    }

    /** The view with id [id] of the bound item, looked up on first read as a [V]. */
    @JvmName("viewBindingById")
    fun <V : View> viewBinding(id: Int): ViewBindingProperty<ViewHolderBase, V> {
        return ViewBindingProperty(ViewBindingDelegate(id, 0))
    }
}
