package app.collage

import android.os.Bundle
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.media.gallery.SnapAsset
import app.preferences.AppPreferences
import app.watermark.WaterMarkBottomSheet

/**
 * Shared one-argument lambda of the lazy lists and grids and of stateless result callbacks, [kind]
 * choosing what it computes: kind 9 is the remove-watermark sheet's result (after a watched ad the
 * watermark is turned off; home turns it on again); kind 16 is the key of a picker sample (its id);
 * kinds 15, 17, 18 and 19 are the spans of the picker grid's full-width rows (samples header, album
 * tabs, permission cell, bottom spacer).
 */
class CollageFilterFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        9 -> {
            if ((p1 as Bundle).getBoolean(WaterMarkBottomSheet.KEY_WATCHED_AD)) {
                AppPreferences.setWatermarkDisabledByWatchAds(true)
            }
            Unit
        }
        16 -> (p1 as SnapAsset).id
        else -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
    }
}
