/*
 * One class implements several callback interfaces, and the kind given to the constructor picks
 * the branch taken in every override. apply formats its input, getSpanSize delegates to one
 * controller's span rule, and createExtractors builds an extractor array. Each branch depends only
 * on kind and the call's arguments, so an instance built with one kind keeps the same behaviour
 * for its whole life.
 */
package ixvelio.app.remove.screen.expression

import androidx.activity.result.ActivityResult
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextAllStyleController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryImagePickerController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController

class ExpressionDispatcher(private val kind: Int) :
    h.a_2<ActivityResult>,
    EpoxyModel.SpanSizeOverrideCallback,
    Z7.g_2<Any?, Any?>,
    Q2.r_2 {

    /**
     * Kind 8 casts the input to t2.n_2 and joins its a and b values, as in "a: b"; any other kind
     * casts to v2.b_2 and returns r, so input of the wrong type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            8 -> {
                val entry = input as t2.n_2
                "${entry.a}: ${entry.b}"
            }
            else -> (input as v2.b_2).r
        }
    }

    /**
     * Kinds 1 to 6 each map to one fixed controller rule; any other kind, including 0 or a
     * negative value, falls through to TemplateController.templateSpanSize.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return when (kind) {
            1 -> BackgroundGenerationController.titleSpanSize(totalSpanCount, position, itemCount)
            2 -> BackgroundGenerationController.itemSpanSize(totalSpanCount, position, itemCount)
            3 -> AddTextAllStyleController.styleSpanSize(totalSpanCount, position, itemCount)
            4 -> GalleryImagePickerController.imageSpanSize(totalSpanCount, position, itemCount)
            5 -> TabEpoxyController.tabSpanSize(totalSpanCount, position, itemCount)
            6 -> TemplateController.headerSpanSize(totalSpanCount, position, itemCount)
            else -> TemplateController.templateSpanSize(totalSpanCount, position, itemCount)
        }
    }

    /**
     * Each call builds a new single-element array; kind 14 passes fixed constructor arguments, and
     * kinds outside 10 to 14 get y3.d_2.
     */
    override fun createExtractors(): Array<Q2.o_2> {
        return when (kind) {
            10 -> arrayOf(x3.a_2())
            11 -> arrayOf(x3.c_2())
            12 -> arrayOf(x3.d_2())
            13 -> arrayOf(x3.y_2())
            14 -> arrayOf(x3.B_2(1, n3.h_2.u1, w2.w_2(0L), r5.c_2(a8.d0_2.e, 24)))
            else -> arrayOf(y3.d_2())
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // The result is not used.
    }
}
