package velvavel

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the super-erase demo editor: the demo [step] (1 to 6) it shows. */
data class VelvaVelEditorFragmentArgs(val step: Int) : NavArgs {

    companion object {
        /** Read by navArgs(); the step is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VelvaVelEditorFragmentArgs {
            bundle.classLoader = VelvaVelEditorFragmentArgs::class.java.classLoader
            require(bundle.containsKey("step")) { "Required argument \"step\" is missing and does not have an android:defaultValue" }
            return VelvaVelEditorFragmentArgs(bundle.getInt("step"))
        }
    }
}
