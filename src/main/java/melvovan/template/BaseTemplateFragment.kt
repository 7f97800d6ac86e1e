/*
 * Shared base for fragments that list templates and open the chosen one in the layer editor. The
 * view model is created lazily on first use and also serves as the subscription view model. Its
 * templates flow is passed, with the view lifecycle owner and a FragmentCallback, to a_2.i. A
 * template click either shows the resize dialog first or launches the editor straight away. An OK
 * result from the editor reaches openImageFromIntent through TemplateResultCallback.
 */
package melvovan.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Z_2
import app.dialogs.ResizeDialogFragment
import app.editor.SwitchLambda
import app.onboarding.ui.OnboardingComposables
import app.remove.premium.BaseEditorActivity
import app.remove.premium.SubscriptionViewModel
import base.BaseFragment
import callbacks.FragmentCallback
import editor.LayerEditorIntents
import handlers.ColorSelectHandler
import org.tensorflow.lite.a_2
import ixvelio.app.remove.melvovan.data.template.Template
import viewmodel.ViewModelOwnerHolder

abstract class BaseTemplateFragment : BaseFragment() {

    /**
     * LazyThreadSafetyMode.NONE creates the value without synchronization on first access, so it
     * should be read from one thread only.
     */
    val viewModelLazy: Lazy<BaseTemplateViewModel> = lazy(LazyThreadSafetyMode.NONE,
        SwitchLambda(25, this, ViewModelOwnerHolder(this, 6))
    )

    override fun setupViews() {
        initViews()
        registerForActivityResult(Z_2(2), TemplateResultCallback(this, 0))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        a_2.i(
            getViewModel().templates,
            getViewLifecycleOwner(),
            FragmentCallback(this, 14)
        )
    }

    override fun provideViewModel(): SubscriptionViewModel = getViewModel()

    abstract fun showTemplates(templates: List<Template>)

    open fun getViewModel(): BaseTemplateViewModel {
        return viewModelLazy.value
    }

    /**
     * Registered while the fragment is constructed, with kind 1, so OK results go to
     * openImageFromIntent.
     */
    val resultLauncher = registerForActivityResult(Z_2(2), TemplateResultCallback(this, 1))

    fun onTemplateClick(item: Template) {
        // The white custom template needs a size first: a listener for the
        // CustomSizeDialogFragment result key, tied to the view lifecycle, is set before the
        // dialog is shown.
        if (OnboardingComposables.isWhiteCustomTemplate(item)) {
            getChildFragmentManager().setFragmentResultListener("CustomSizeDialogFragment", getViewLifecycleOwner(), ColorSelectHandler(9, this, item))
            val dialog = ResizeDialogFragment()
            dialog.resizeKey = "TEMPLATE"
            dialog.show(getChildFragmentManager(), null)
        } else {
            launchEditor(item, false, false)
        }
    }

    open fun launchEditor(template: Template, size: Boolean, gallery: Boolean) {
        val context: Context = requireContext()
        resultLauncher.launch(LayerEditorIntents.createIntent(context, template, size, gallery))
    }

    /**
     * Reads the uri extra and finishes the host activity with that uri and the remove_background
     * tag, but only when the activity is a BaseEditorActivity; otherwise nothing happens.
     */
    open fun openImageFromIntent(data: Intent?) {
        if (data != null) {
            val uriString: Uri? = data.getParcelableExtra("uri")
            if (uriString != null) {
                val activity: Activity? = getActivity()
                val act = activity as? BaseEditorActivity
                act?.finishWithResult(uriString, "remove_background")
            }
        }
    }

}
