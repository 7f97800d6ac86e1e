package A2

import androidx.media3.common.TrackSelectionParameters

/* ExoPlayer's track selection calls under their obfuscated names, handing on to the real calls. */

/** Player.getTrackSelectionParameters. */
fun K_2.H(): TrackSelectionParameters = trackSelectionParameters

/** Player.setTrackSelectionParameters. */
fun K_2.U(parameters: TrackSelectionParameters) {
    trackSelectionParameters = parameters
}
