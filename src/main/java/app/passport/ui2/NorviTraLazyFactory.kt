/*
 * Defers resolving a home-screen dependency until invoke is called, with the work done again on
 * each call. Both kinds start from the object d_2.n returns for the activity.
 */
package app.passport.ui2

import app.dispatch.get
import com.bumptech.glide.d_2
import helpers.Injection
import kotlin.jvm.internal.Lambda
import services.HomeService
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

/**
 * Kind 0 supplies the HomeService; any other value supplies the NorviTraHomeViewModel.
 */
class NorviTraLazyFactory(val activity: NorviTraHomeComposeActivity, val kind: Int) : Lambda<Any?>(0), () -> Any? {

  override fun invoke(): Any? =
      when (kind) {
        0 -> d_2.n(activity).get(null, HomeService::class, null)
        else -> {
          // The view model request combines the activity's ViewModelStore, its default creation
          // extras and that same object, with null for the remaining arguments.
          val owner = activity
          val viewModelStore = owner.viewModelStore
          val creationExtras = owner.defaultViewModelCreationExtras
          val scope = d_2.n(owner)
          val viewModelClass = NorviTraHomeViewModel::class
          Injection.resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, null, scope, null)
        }
      }
}
