/*
 * One click listener serves the result screen's buttons, and the action code picks what a click
 * does. Code 0 closes the host activity. Code 1 opens the asset picker for a single photo and then
 * closes the activity. Any other code hands a SwitchLambda to activityHelper.
 */
package app.velvavel.ui

import android.view.View
import app.media.gallery.MediaFilter
import app.remove.compose.SwitchLambda
import picker.PickerIntentFactory
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

/**
 * This constant is the branch value for the picker button, so it must stay different from 0.
 */
private const val action = 1

internal class ResultClickListener(
    private val _fragment: VelvaVelResultFragment,
    private val _action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (_action) {
            0 -> {
                _fragment.requireActivity().finish()
            }

            action -> {
                _fragment.startActivity(
                    PickerIntentFactory.createIntent(
                        _fragment.requireActivity(),
                        AssetPickerConfig(
                            "remove_object",
                            MediaFilter.PHOTO,
                            SelectionType.Single,
                            true,
                            false
                        ),
                        null
                    )
                )
                // The activity closes after the picker has started, so pressing Back in the picker
                // does not return to this result screen.
                _fragment.requireActivity().finish()
            }

            else -> {
                // If activityHelper is null, the click does nothing.
                _fragment.activityHelper?.request(SwitchLambda(_fragment, 26), true)
            }
        }
    }
}
