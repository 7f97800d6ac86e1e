/*
 * Supplies one of two settings-screen dependencies chosen by the id given at construction. Id 0
 * gives a ConsentHelper, and any other id gives an AuthViewModel resolved against the activity's
 * ViewModelStore and default creation extras.
 */
package setting

import app.ads.ConsentHelper
import callback.ActionCallback
import com.bumptech.glide.d_2
import ixvelio.app.remove.screen.setting.SettingActivity
import viewmodel.BitmapDecoder

class SettingViewModelProvider(
    val activity: SettingActivity,
    val id: Int
) : ActionCallback {

    override fun invoke(): Any? {
        return when (id) {
            0 -> d_2.n(activity).get(
                ConsentHelper::class,
                null,
                null
            )
            else -> {
                // The store and extras are read from the activity on each call, so the view model
                // is tied to this activity's store.
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = d_2.n(activity)
                
                BitmapDecoder.resolveViewModel(
                    AuthViewModel::class,
                    viewModelStore,
                    null,
                    defaultViewModelCreationExtras,
                    null,
                    scope,
                    null
                )
            }
        }
    }
}
