package fragments

import android.os.Bundle
import android.view.View
import app.remove.premium.SubscriptionViewModel

/**
 * The screens' base fragment with the set-up steps the pickers and template pages fill in: once
 * the view is created, [setupViews] wires the views and [observeViewModels] starts observing, and
 * the state and events observed by the base are those of [provideViewModel].
 */
abstract class BaseFragment : app.remove.premium.BaseFragment() {

    /** The view model whose state and events this screen shows; the shared one unless a screen supplies its own. */
    open fun provideViewModel(): SubscriptionViewModel = super.getViewModel()

    override fun getViewModel(): SubscriptionViewModel = provideViewModel()

    /** Wires the views once the view exists; by default the screen's own [initViews]. */
    open fun setupViews() = initViews()

    /** The screen's own view set-up; a screen with nothing to set up keeps the default. */
    open fun initViews() = Unit

    /** Starts observing the screen's view models; a screen with nothing more to observe keeps the default. */
    open fun observeViewModels() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModels()
    }
}
