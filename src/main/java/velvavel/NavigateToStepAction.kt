package velvavel

import android.os.Bundle
import androidx.navigation.NavDirections
import ixvelio.app.remove.R

/**
 * From the super-erase image selection to the demo editor of [step] (1 to 6); the step is the
 * "step" argument the editor reads back as VelvaVelEditorFragmentArgs.
 */
data class NavigateToStepAction(val step: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_imageSelectionFragment_to_velvaVelEditorFragment

    override val arguments: Bundle get() = Bundle().apply { putInt("step", step) }
}
