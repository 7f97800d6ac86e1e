package selection

import collect.FixedList
import media.TrackSet

/**
 * Builds the track infos of one track group for the track selector: media3's
 * DefaultTrackSelector.TrackInfo.Factory, whose track info types media3 keeps private.
 */
fun interface TrackFactory {
    fun createTracks(groupIndex: Int, trackSet: TrackSet, supports: IntArray): FixedList
}
