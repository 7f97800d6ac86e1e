package L2

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionParameters

/**
 * Media3's TrackSelectionParameters.Builder under its shrunk name, started from [parameters]
 * (TrackSelectionParameters.buildUpon); the no-argument calls are the shrunk forms of the builder
 * calls with the constant they were always given.
 */
class i_2(parameters: j_2) {
    private val builder: TrackSelectionParameters.Builder = parameters.buildUpon()

    /** clearOverridesOfType(trackType). */
    fun b(trackType: Int): i_2 = apply { builder.clearOverridesOfType(trackType) }

    /** setTrackTypeDisabled(trackType, disabled). */
    fun i(trackType: Int, disabled: Boolean): i_2 = apply { builder.setTrackTypeDisabled(trackType, disabled) }

    /** setIgnoredTextSelectionFlags(~SELECTION_FLAG_FORCED): only forced text tracks are selected. */
    fun d(): i_2 = apply { builder.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv()) }

    /** setPreferredTextLanguage(null). */
    fun f(): i_2 = apply { builder.setPreferredTextLanguage(null) }

    /** setPreferredTextRoleFlags(0). */
    fun h(): i_2 = apply { builder.setPreferredTextRoleFlags(0) }

    /** build(). */
    fun a(): j_2 = builder.build()
}
