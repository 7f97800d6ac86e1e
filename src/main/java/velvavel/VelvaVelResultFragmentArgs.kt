/*
 * Moves the result screen's demo step between a navigation Bundle and a SavedStateHandle, both
 * keyed "step", and rebuilds it from either; a missing step throws IllegalArgumentException.
 */
package velvavel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Navigation arguments of the super-erase result screen: the demo [step] (1 to 6) it shows. */
data class VelvaVelResultFragmentArgs(val step: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putInt("step", step) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("step", step) }

    companion object {
        /** Read by navArgs(); the step is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VelvaVelResultFragmentArgs {
            bundle.classLoader = VelvaVelResultFragmentArgs::class.java.classLoader
            // The key is checked first because getInt gives 0 for an absent key, which would
            // otherwise pass silently as a step.
            require(bundle.containsKey("step")) { "Required argument \"step\" is missing and does not have an android:defaultValue" }
            return VelvaVelResultFragmentArgs(bundle.getInt("step"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VelvaVelResultFragmentArgs {
            // A missing key reads as null here, so it fails with the same message as fromBundle.
            val step = savedStateHandle.get<Int>("step")
                ?: throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            return VelvaVelResultFragmentArgs(step)
        }
    }
}
