package callbacks

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.remove.premium.SubscriptionViewModel
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Lazy initializer of a fragment's view model: resolves it through Koin in the store [ownerProducer]
 * names. Kind 23 is the fragment's SubscriptionViewModel.
 */
class ViewModelLazyInitializer(
    private val kind: Int,
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val owner = ownerProducer()
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            SubscriptionViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            null,
            com.bumptech.glide.d_2.n(fragment),
            null
        )
    }
}
