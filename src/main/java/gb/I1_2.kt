package gb

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** Shared static helpers of the editor under their shrunk names. */
class I1_2 {
    companion object {
        /** True when the shadow is absent or is the None shadow (nothing is drawn). */
        @JvmStatic
        fun s0(shadow: LayerShadow?): Boolean = shadow == null || shadow.id == LayerShadow.None.id
    }
}
