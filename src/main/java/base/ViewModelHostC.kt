package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.preferences.AppPreferences
import controller.HostController
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.coroutines.launch

/**
 * Base of the screens that list template categories: once the view exists the lists are set up
 * and the loaded categories are shown for as long as the view is started; a picked template is
 * reported with whether it is a Pro template and whether the user may use it.
 */
abstract class ViewModelHostC : Fragment() {

    /** The view model that runs the screen's loading state and premium checks. */
    abstract fun createController(): HostController

    /** The view model that loads the template categories. */
    abstract fun getViewModelInstance(): ViewModelC

    /** Leaves the screen. */
    abstract fun finishHost()

    /** Shows the loaded categories. */
    abstract fun onCategoriesLoaded(categories: List<MelvoVanHomeTemplateCategory>)

    /** A template was picked; [isPremium] marks a Pro template, [isUnlocked] a user who may use it. */
    abstract fun onTemplateClick(template: Template, isPremium: Boolean, isUnlocked: Boolean)

    /** Sets up the category and template lists; the base has none of its own. */
    open fun setupRecyclerViews() {
    }

    /** Reports [template] as picked, with its Pro flag and the user's billing state. */
    fun onTemplateSelected(template: Template) {
        onTemplateClick(template, template.requiredPro == true, AppPreferences.isBillingSupported())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModelInstance().templates.collect { onCategoriesLoaded(it) }
            }
        }
    }
}
