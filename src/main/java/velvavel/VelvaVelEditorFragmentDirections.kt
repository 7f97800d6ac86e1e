package velvavel

import android.os.Bundle
import androidx.navigation.NavDirections
import ixvelio.app.remove.R

/** Where the super-erase demo editor leads: the result of its demo step. */
class VelvaVelEditorFragmentDirections private constructor() {

    private data class ToResult(val step: Int) : NavDirections {
        override val actionId: Int get() = R.id.action_velvaVelEditorFragment_to_velvaVelResultFragment

        override val arguments: Bundle get() = Bundle().apply { putInt("step", step) }
    }

    companion object {
        fun actionVelvaVelEditorFragmentToVelvaVelResultFragment(step: Int): NavDirections = ToResult(step)
    }
}
