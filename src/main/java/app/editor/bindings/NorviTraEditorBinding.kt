/*
 * Binds the passport photo editor screen. inflate builds activity_norvitra_editor with no parent,
 * and bind fetches eleven child views under the root. The root is kept as a plain View and is
 * never cast, so any root type is accepted. The class does not implement ViewBinding, so callers
 * use the root property.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R

/** View binding of layout activity_norvitra_editor (the passport photo editor). */
class NorviTraEditorBinding(
    val root: View,
    val ivClose: ImageView,
    val ivEnhance: ImageView,
    val ivSave: ImageView,
    val tvDocType: TextView,
    val tvSize: TextView,
    val hgTemplate: View,
    val rlContainer: View,
    val bgBack: ImageView,
    val bgFront: ImageView,
    val tabLayoutBackgroundEdit: TabLayout,
    val rvAssets: EpoxyRecyclerView,
) {
    companion object {
        /**
         * Inflated unattached, so the caller must place the returned root itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NorviTraEditorBinding =
            bind(inflater.inflate(R.layout.activity_norvitra_editor, null, false))

        @JvmStatic
        fun bind(root: View): NorviTraEditorBinding {
            // Throws NullPointerException naming the missing ID; a view of the wrong class throws
            // ClassCastException once it reaches the constructor.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are matched by position. hgTemplate and rlContainer are typed only as
            // View, so any view type passes for them.
            return NorviTraEditorBinding(
                root,
                find(R.id.norvitra_editor_close),
                find(R.id.norvitra_editor_enhance),
                find(R.id.norvitra_editor_save),
                find(R.id.norvitra_editor_doc_type),
                find(R.id.norvitra_editor_size),
                find(R.id.norvitra_editor_template),
                find(R.id.norvitra_editor_container),
                find(R.id.norvitra_editor_bg_back),
                find(R.id.norvitra_editor_bg_front),
                find(R.id.norvitra_editor_tabs),
                find(R.id.norvitra_editor_assets),
            )
        }
    }
}
