package app.collage

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.media.gallery.SnapAsset

/**
 * Shared one-argument lambda of the lazy lists and grids, [kind] choosing what it computes: kind
 * 16 is the key of a picker sample (its id); kinds 15, 17, 18 and 19 are the spans of the picker
 * grid's full-width rows (samples header, album tabs, permission cell, bottom spacer).
 */
class CollageFilterFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> (p1 as SnapAsset).id
        else -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
    }
}
