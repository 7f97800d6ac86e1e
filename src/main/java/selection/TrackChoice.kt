package selection

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.RendererCapabilities

/**
 * One track of a group as the track selector weighs it (media3's DefaultTrackSelector.TrackInfo, private
 * there): the renderer it is for, its group and index, the selection parameters and the renderer's
 * format support flags for it.
 */
class TrackChoice(
    val rendererIndex: Int,
    val trackGroup: TrackGroup,
    val trackIndex: Int,
    val parameters: SelectionSettings,
    val formatSupport: Int,
) {
    /** The format of this track. */
    val format: Format = trackGroup.getFormat(trackIndex)

    /** Whether the renderer handles the format fully (RendererCapabilities.getFormatSupport is FORMAT_HANDLED). */
    val isSupported: Boolean
        get() = RendererCapabilities.getFormatSupport(formatSupport) == C.FORMAT_HANDLED
}
