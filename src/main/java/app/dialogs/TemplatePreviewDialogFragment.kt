/*
 * Shows a Template, read from the fragment's "data" argument, as a bottom-sheet preview.
 * onCreateView inflates the layout and requires four child views, failing with
 * NullPointerException if one is absent. It wraps them in RemoveObjectBinding and sets the
 * window's gravity. onViewCreated wires cancel and confirm to TemplateDialogClickHandler kinds 0
 * and 1. It starts TemplateImageLoader with the screen width and a kind-2 handler, shapes the
 * image to the template's aspect ratio, and configures the sheet's behaviour. Because binding is
 * lateinit, onCreateView must run before onViewCreated or any handler.
 */
package app.dialogs

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.common.SharedCompanion
import app.common.ViewUtils
import app.editor.databinding.TypedHolder
import app.util.ClickHelpers
import args.label
import app.wrapper.RemoveObjectBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateImageLoader

/**
 * TemplatePreviewDialogFragment.kt
 * Bottom-sheet dialog showing a preview of the template.
 */
class TemplatePreviewDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The single KProperty passed to templateArg.getValue whenever onViewCreated reads the
         * template.
         */
        val templateProperties = arrayOf<KProperty<*>>(
            PropertyReference1Impl(
                TemplatePreviewDialogFragment::class.java,
                "template",
                "getTemplate()Lsnapedit/app/remove/melvovan/data/template/Template;",
                0,
            )
        )
        val bindingFactory = SharedCompanion(7)
    }

    /**
     * Assigned in onCreateView. A read before that, from this class or from a handler, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RemoveObjectBinding
    /**
     * Its type allows null, but onViewCreated reads it with !!, so a missing template throws
     * NullPointerException there.
     */
    val templateArg: kotlin.properties.ReadWriteProperty<androidx.fragment.app.Fragment, Template?> = label("data")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning a BottomSheetDialog is what lets onViewCreated cast getDialog() to
        // BottomSheetDialog and reach its behavior.
        return BottomSheetDialog(this.requireContext(), 2132082688)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's own layout_ attributes are not turned into
        // LayoutParams at this point.
        val inflated = inflater.inflate(2131558531, null as ViewGroup?, false)

        // Each of the four lookups throws at creation with the missing view's resource name, so an
        // incomplete layout fails here rather than on first use.
        val confirmButton = ViewBindings.findChildViewById<TextView>(inflated, 2131362016)
        if (confirmButton == null) throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131362016))

        val templatePhoto = ViewBindings.findChildViewById<ShapeableImageView>(inflated, 2131362372)
        if (templatePhoto == null) throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131362372))

        val templateFrame = ViewBindings.findChildViewById<View>(inflated, 2131362416)
        if (templateFrame == null) throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131362416))

        val cancelButton = ViewBindings.findChildViewById<TextView>(inflated, 2131362432)
        if (cancelButton == null) throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131362432))

        this.binding = RemoveObjectBinding(
            inflated as ConstraintLayout,
            confirmButton,
            templatePhoto,
            templateFrame,
            cancelButton,
            7,
        )

        // getDialog() may return null, and then the gravity step is skipped instead of throwing.
        val dialogRef = this.getDialog()
        val window = if (dialogRef != null) dialogRef.getWindow() else null
        window?.setGravity(80)

        val bindingRef = this.binding
        // Returns the same root that was cast to ConstraintLayout when the binding was built.
        return bindingRef.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bindingRef = this.binding
        // Cancel maps to kind 0, which only dismisses. Confirm maps to kind 1, which posts true
        // and then dismisses.
        ClickHelpers.setClickListener(
            bindingRef.cancelView as TextView,
            TemplateDialogClickHandler(kind = 0, dialog = this),
        )

        val bindingRef2 = this.binding
        ClickHelpers.setClickListener(
            bindingRef2.confirmView as TextView,
            TemplateDialogClickHandler(kind = 1, dialog = this),
        )

        // Takes the width from the system Resources' display metrics, not from this fragment's
        // context, and hands that width to the loader.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        val binding2 = this.binding
        val dialogRef2 = binding2.imageView as ShapeableImageView

        val currentTemplate = templateArg.getValue(this, templateProperties[0])!!
        TemplateImageLoader.load(
            dialogRef2,
            currentTemplate,
            screenWidth,
            TemplateDialogClickHandler(kind = 2, dialog = this),
        )

        val binding3 = this.binding
        val dialogRef3 = binding3.imageView as ShapeableImageView

        // Match the preview's shape to the template's aspect ratio
        val layoutParams = dialogRef3.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
        val cl = layoutParams as ConstraintLayout.LayoutParams
        val template = templateArg.getValue(this, templateProperties[0])!!
        val ratio = template.aspectRatio
        // A template ratio of width 3 and height 4 gives "3:4", and ConstraintLayout sizes the
        // constrained side of the image from that ratio.
        cl.dimensionRatio = "${ratio.width}:${ratio.height}"
        // Reassigning the params, instead of only mutating them, requests a new layout so the
        // ratio takes effect.
        dialogRef3.layoutParams = cl

        // Each of these casts throws if getDialog() is null at this point.
        val dialog1 = this.getDialog() as BottomSheetDialog
        dialog1.behavior.setState(3)

        val dialog2 = this.getDialog() as BottomSheetDialog
        dialog2.behavior.setPeekHeight(ViewUtils.dpToPx(600.0f))

        val dialog3 = this.getDialog() as BottomSheetDialog
        dialog3.behavior.addBottomSheetCallback(TemplatePreviewSheetCallback(this, 0))
    }
}
