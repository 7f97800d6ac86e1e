/*
 * Waits 300 ms, then finds the given background by case-insensitive name in the controller's list
 * and smooth-scrolls the list there, unless f_2.b0 returns true. A missing name gives -1 and a
 * null list gives null, and either skips the scroll.
 */
package ixvelio.app.remove.screen.skywizard

import com.bumptech.glide.f_2
import ixvelio.app.remove.data.PhotoBackground

class SkyBackgroundScrollTask(
    private val activity: SkyWizardActivity,
    private val background: PhotoBackground
) {

    suspend operator fun invoke() {
        kotlinx.coroutines.delay(timeMillis = 300L)
        val name = background.name
        val index = activity.backgroundController.backgrounds?.indexOfFirst { it.name.equals(name, ignoreCase = true) }
        if (index != null && index != -1 && !f_2.b0(activity.binding.backgroundList, index)) {
            // Scrolls to twice the found index; for example, index 3 scrolls to position 6.
            activity.binding.backgroundList.smoothScrollToPosition(index + index)
        }
    }
}
