/*
 * Renders one pager page. The page index and composer arrive as the second and third arguments,
 * and the page's SnapAsset is looked up in items. com.bumptech.glide.e_2.a then draws it with a
 * flag that is true only for the page equal to pagerState.o(). Every mode value runs the same
 * steps.
 */
package picker

import I.o
import J3.b_2
import J3.c
import com.bumptech.glide.a
import app.media.gallery.SnapAsset

class PagerPreviewItem(
    val items: b_2,
    val pagerState: I.d_2,
    val mode: Int
) : dc.g_2 {

    override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {

        val mode = this.mode
        when (mode) {
            0 -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.o_2
                (items.c(page) as SnapAsset?)?.let {
                    com.bumptech.glide.e_2.a(
                        it,
                        pagerState.o() == page,
                        androidx.compose.foundation.layout.d_2.c,
                        composer,
                        384
                    )
                }
                return Unit
            }
            else -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.o_2
                (items.c(page) as SnapAsset?)?.let {
                    com.bumptech.glide.e_2.a(
                        it,
                        pagerState.o() == page,
                        androidx.compose.foundation.layout.d_2.c,
                        composer,
                        384
                    )
                }
                return Unit

            }
        }

    }
}
