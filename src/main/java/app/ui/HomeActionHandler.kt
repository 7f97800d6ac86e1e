/*
 * Works as one callback type whose behaviour is fixed at construction by kind, handed by
 * HomePageController to permission requests and click handlers. Kinds 0 to 2 take a deep-link
 * String and pass it to onTopBannerClicked. Kinds 3 and 4 take a permission result. Any other kind
 * takes a SnapService and routes its name to handleServiceClick. Each cast is unchecked, so an
 * input of the wrong type throws ClassCastException.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.billing.RemoteConfig
import app.extensions.isTrue
import app.media.gallery.MediaFilter
import app.model2.SnapService
import kotlinx.coroutines.launch
import picker.PickerIntentFactory
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType

class HomeActionHandler(
    val handler: HomePageController,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {

            // Kinds 0, 1 and 2 behave the same way: the deep link is opened and logged as a
            // top-banner click.
            0 -> {
                val deeplink = input as String
                handler.onTopBannerClicked(deeplink)
            }

            1 -> {
                val deeplink = input as String
                handler.onTopBannerClicked(deeplink)
            }

            2 -> {
                val deeplink = input as String
                handler.onTopBannerClicked(deeplink)
            }

            // Kind 3 is the callback that handleServiceClick builds for "enhance_video"; when
            // permission is denied nothing happens.
            3 -> {
                val granted = input as Boolean
                if (granted) {
                    val activity = handler.activity

                    // When the remote flag is true the video picker opens directly; otherwise
                    // EnhanceTaskLauncher runs in the activity's lifecycle scope, which cancels it
                    // when the activity is destroyed.
                    if (RemoteConfig.getConfig().alwaysPickNewVideo.isTrue()) {

                        activity.openVideoPicker()

                    } else {

                        activity.lifecycleScope.launch(
                            block = { EnhanceTaskLauncher(activity)(this) }
                        )

                    }
                }
            }

            // Kind 4 serves "photo_collage": on grant it opens the photo picker with multiple
            // selection, built from the values 2 and 9.
            4 -> {
                val granted = input as Boolean
                if (granted) {
                    val intent = PickerIntentFactory.createIntent(
                        handler.activity,
                        AssetPickerConfig(
                            "photo_collage",
                            MediaFilter.PHOTO,
                            SelectionType.Multiple(2, 9),
                            true,
                            false
                        ),
                        null
                    )
                    handler.activity.startActivity(intent)
                }
            }

            else -> {
                // Only the service name is forwarded, so handleServiceClick gets no categoryId or
                // selectedTemplate.
                val service = input as SnapService
                handler.handleServiceClick(service.service)
            }
        }
    }
}
