package gb

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** Shared static helpers of the editor under their shrunk names. */
class I1_2 {
    companion object {
        /** True when the shadow is absent or is the None shadow (nothing is drawn). */
        @JvmStatic
        fun s0(shadow: LayerShadow?): Boolean = shadow == null || shadow.id == LayerShadow.None.id

        /** Fragment.findNavController(): the NavController of the host the fragment sits in. */
        @JvmStatic
        fun P(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    }
}
