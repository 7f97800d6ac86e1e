package app.remove.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey

/**
 * The factory behind a screen's `ViewModelProvider(screen)`: a view model Koin defines is built by
 * Koin (with the screen's saved state, as `by viewModel()` builds it); any other by [fallback].
 */
class ScreenViewModelFactory(
    private val activity: BaseActivity,
    private val fallback: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {
    @OptIn(KoinInternalApi::class)
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val scope = com.bumptech.glide.d_2.n(activity)
        val key = indexKey(modelClass.kotlin, null, scope.scopeQualifier)
        return if (scope.getKoin().instanceRegistry.instances.containsKey(key)) {
            KoinViewModelFactory(modelClass.kotlin, scope, null, null).create(modelClass, extras)
        } else {
            fallback.create(modelClass, extras)
        }
    }
}
