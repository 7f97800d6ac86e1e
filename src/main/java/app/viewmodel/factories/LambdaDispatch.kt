package app.viewmodel.factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.passport.ui.PurchaseViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * A fragment's lazy view model: resolves from Koin, in the store of the owner [ownerProducer]
 * gives, the view model class [kind] stands for.
 */
class LambdaDispatch(
    @JvmField val kind: Int,
    @JvmField val fragment: Fragment,
    @JvmField val ownerProducer: () -> Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        3 -> resolve(PurchaseViewModel::class)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }

    @OptIn(KoinInternalApi::class)
    private fun <T : ViewModel> resolve(viewModelClass: KClass<T>): T {
        val owner = ownerProducer() as ViewModelStoreOwner
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(viewModelClass, owner.viewModelStore, null, extras, null, fragment.getKoinScope(), null)
    }
}
