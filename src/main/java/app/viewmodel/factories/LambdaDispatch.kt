package app.viewmodel.factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import app.passport.ui.PurchaseViewModel
import editor.InsertLayerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerViewModel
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
        // The graphic picker: the editor's insert layer view model (the activity's) and the
        // fragment's own graphic picker view model.
        25 -> resolve(InsertLayerViewModel::class)
        26 -> resolve(GraphicPickerViewModel::class)
        // The restoration fragments (image, video): the host activity's restoration view model.
        15, 16 -> resolve(restore.SplashNavigateState::class)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }

    @OptIn(KoinInternalApi::class)
    private fun <T : ViewModel> resolve(viewModelClass: KClass<T>): T {
        val owner = ownerProducer() as ViewModelStoreOwner
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(viewModelClass, owner.viewModelStore, null, extras, null, fragment.getKoinScope(), null)
    }

    companion object {
        /**
         * The [VM] of the owner [ownerProducer] gives (e.g. the host activity), resolved from Koin;
         * [storeProducer] is the asking fragment's own store, unused when the owner has one.
         */
        @OptIn(KoinInternalApi::class)
        inline fun <reified VM : ViewModel> createViewModel(
            noinline storeProducer: () -> ViewModelStore,
            noinline ownerProducer: () -> Any?,
        ): VM {
            val owner = ownerProducer()
            val store = (owner as? ViewModelStoreOwner)?.viewModelStore ?: storeProducer()
            val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
            val scope = (owner as? ComponentCallbacks)?.getKoinScope() ?: GlobalContext.get().scopeRegistry.rootScope
            return resolveViewModel(VM::class, store, null, extras, null, scope, null)
        }
    }
}
