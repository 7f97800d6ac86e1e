/*
 * Holds the views of the passport cut-out step's layout as fields, each looked up once by id.
 * inflate builds the layout with no parent and hands it to bind. bind resolves every id under the
 * given root and throws with the missing id's resource name, so a layout lacking one of these
 * views fails when it is bound rather than at first use.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R

/** View binding of layout activity_passport_remove_background (the passport maker's cut-out step). */
class PassportRemoveBackgroundBinding(
    val root: View,
    val afterImg: ImageView,
    val lottieScan: LottieAnimationView,
    val layoutLoading: View,
    val useOriginalCheckBox: CheckBox,
    val layoutNote: View,
    val imgNoteDropArrow: ImageView,
    val btnDismissNote: View,
    val descPopupMoreTime: TextView,
    val proceedBt: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PassportRemoveBackgroundBinding =
            bind(inflater.inflate(R.layout.activity_passport_remove_background, null, false))

        @JvmStatic
        fun bind(root: View): PassportRemoveBackgroundBinding {
            // The result type of find is inferred from the constructor parameter each call fills.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are positional: several parameters are plain View, so swapping two of them
            // still compiles but binds the wrong views.
            return PassportRemoveBackgroundBinding(
                root,
                find(R.id.passport_rmbg_after),
                find(R.id.passport_rmbg_scan),
                find(R.id.passport_rmbg_loading),
                find(R.id.passport_rmbg_use_original),
                find(R.id.passport_rmbg_note),
                find(R.id.passport_rmbg_note_arrow),
                find(R.id.passport_rmbg_dismiss_note),
                find(R.id.passport_rmbg_note_desc),
                find(R.id.passport_rmbg_proceed),
            )
        }
    }
}
