package ixvelio.app.remove.screen.editor.customview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model2.SnapService
import com.airbnb.epoxy.EpoxyModel
import java.util.BitSet
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Receives the tools list's picks (see [MenuServiceCallback]). */
interface TopAppBarCallbacks {
    fun onServiceSelected(service: SnapService)
}

/** The tools list's callbacks under the name [ServicesEpoxyController] holds them by. */
typealias Callbacks = TopAppBarCallbacks

/**
 * A property of [ServicesEpoxyController] whose every assignment rebuilds the tools list. Kind 0
 * starts from an empty list, kinds 2 and 3 from false; the three-argument form starts from null.
 */
class ExpressionViewModel<T> : ObservableProperty<T> {
    private val controller: ServicesEpoxyController

    @Suppress("UNCHECKED_CAST")
    constructor(controller: ServicesEpoxyController, kind: Int) : super((if (kind == 0) emptyList<Any>() else false) as T) {
        this.controller = controller
    }

    @Suppress("UNCHECKED_CAST")
    constructor(controller: ServicesEpoxyController, kind: Int, nullInitial: Boolean) : super(null as T) {
        this.controller = controller
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}

/** One tool of the editor's tools list: its icon over its short name; a tapped tool opens. */
class ServiceItemModel : EpoxyModel<TextView>() {
    /** Bit 0: [service] is set. */
    val assignedFields = BitSet(4)
    var service: SnapService? = null
    /** The tool's daily limit is reached (shown dimmed). */
    var showLimitBadge: Boolean = false
    /** The tool is the one running (remove text or remove wires). */
    var highlighted: Boolean = false
    var clickListener: View.OnClickListener? = null

    /** EpoxyModel's change check, for the controller building this model. */
    internal fun mutated() = onMutation()

    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("The tool view is built in code.")

    /** Views built in code share one view type per model class. */
    override fun getViewType(): Int = 0

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        compoundDrawablePadding = pad / 2
        setTextColor(android.graphics.Color.WHITE)
    }

    override fun bind(view: TextView) {
        val item = service ?: return
        view.setText(item.shortLabelRes)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.iconRes, 0, 0)
        view.isSelected = highlighted
        view.alpha = if (showLimitBadge) 0.5f else 1f
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is ServiceItemModel && super.equals(other) &&
        service == other.service && showLimitBadge == other.showLimitBadge && highlighted == other.highlighted &&
        (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = ((super.hashCode() * 31 + (service?.hashCode() ?: 0)) * 31 +
        showLimitBadge.hashCode()) * 31 + highlighted.hashCode()
}

/** [EpoxyModel.onMutation] in the form the tools list's controller calls it. */
fun ServiceItemModel.onMutation() = mutated()
