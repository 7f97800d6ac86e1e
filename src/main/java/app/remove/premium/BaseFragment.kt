package app.remove.premium

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.editor.TaggedCallback
import callbacks.ViewModelLazyInitializer
import loading.LoadingHost
import observers.FragmentStateObserver
import org.tensorflow.lite.a_2
import owners.FragmentOwnerProducer

/**
 * Dialog-capable fragment that shares loading and error handling with its BaseActivity host.
 */
abstract class BaseFragment : DialogFragment(), LoadingHost {

    private val viewModelLazy: Lazy<Any?>

    init {
        val ownerProducer = FragmentOwnerProducer(this, 2)
        // Lazy without synchronization, so the view model must be read from the main thread only.
        viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelLazyInitializer(23, this, ownerProducer))
    }

    open fun getViewModel(): SubscriptionViewModel = viewModelLazy.value as SubscriptionViewModel

    /**
     * Collection is bound to the view lifecycle and state flow is gathered only while STARTED, so
     * a destroyed view receives nothing.
     */
    open fun observeViewModelState() {
        a_2.h(
            getViewModel().stateFlow,
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            FragmentStateObserver(this, 11)
        )

        // UI events are forwarded only when hosted by a BaseActivity; otherwise they are not
        // collected.
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            a_2.i(
                getViewModel().uiState,
                viewLifecycleOwner,
                TaggedCallback(0x0D, this, baseActivity)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelState()
    }

    /**
     * Final so every subclass routes loading through the host; does nothing when not attached to a
     * BaseActivity.
     */
    final override fun showLoadingDialog(withTitle: String, showTitle: Boolean) {
        (activity as? BaseActivity)?.showLoadingDialog(withTitle, showTitle)
    }
}
