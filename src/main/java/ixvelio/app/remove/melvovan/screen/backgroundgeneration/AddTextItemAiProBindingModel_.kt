/*
 * Builds an Epoxy model of a centred, padded TextView showing a "generate more" label. Each setter
 * stores its value in a field and passes a block to prop that rewrites the text, which reads both
 * fields.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.view.Gravity
import android.view.View
import android.widget.TextView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.epoxy.SimpleViewModel

/** Epoxy model of the "generate more" button under the generated backgrounds. */
class AddTextItemAiProBindingModel_ : SimpleViewModel<TextView>({ context ->
    TextView(context).apply {
        gravity = Gravity.CENTER
        // Turns 16 dp into pixels, e.g. 32 px at density 2.0.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
}) {
    private var numGenMore = 0
    private var isPro = false

    fun id(id: CharSequence): AddTextItemAiProBindingModel_ = apply { super.id(id) }

    fun numGenMore(numGenMore: Int): AddTextItemAiProBindingModel_ = apply {
        // The field is set before prop, so showText already sees the new count.
        this.numGenMore = numGenMore
        prop("numGenMore", numGenMore) { showText(it) }
    }

    fun isPro(isPro: Boolean): AddTextItemAiProBindingModel_ = apply {
        this.isPro = isPro
        prop("isPro", isPro) { showText(it) }
    }

    fun clickListener(listener: (View) -> Unit): AddTextItemAiProBindingModel_ =
        apply { callback("clickListener", listener) { it.setOnClickListener(listener) } }

    private fun showText(view: TextView) {
        // isPro picks the string, and numGenMore fills its format argument.
        view.text = view.context.getString(
            if (isPro) R.string.generate_more_pro else R.string.generate_more, numGenMore
        )
    }
}
