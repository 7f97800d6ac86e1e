package app.remove.premium

import org.koin.core.annotation.KoinInternalApi
import ads.AdsManager
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Initializer of BaseActivity's lazy view models: kind 0 gives the shared AdsManager from the Koin
 * scope, any other kind the activity's SubscriptionViewModel kept in its view model store.
 */
class LazyViewModelFactory(private val activity: BaseActivity, private val kind: Int) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val scope = com.bumptech.glide.d_2.n(activity)
        return if (kind == 0) {
            scope.get<AdsManager>()
        } else {
            resolveViewModel(
                SubscriptionViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                scope,
                null
            )
        }
    }
}
