package ixvelio.app.remove.customview.epoxy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * A hand-written stand-in for an Epoxy model the annotation processor would generate for a
 * `@ModelView` view: it builds the view with [create] and, on bind, applies every property set
 * through [prop]. Two models are equal when their ids and property values are equal; callbacks
 * take part only as set or unset, like generated models.
 */
abstract class SimpleViewModel<V : View>(private val create: (Context) -> V) : EpoxyModel<V>() {
    private val binders = LinkedHashMap<String, (V) -> Unit>()
    private val values = LinkedHashMap<String, Any?>()

    /** Records property [name] with the value used for diffing, and how to apply it to a view. */
    protected fun prop(name: String, value: Any?, apply: (V) -> Unit) {
        binders[name] = apply
        values[name] = value
    }

    /** Records a callback property; only whether it is set takes part in diffing. */
    protected fun callback(name: String, listener: Any?, apply: (V) -> Unit) = prop(name, listener != null, apply)

    override fun buildView(parent: ViewGroup): View = create(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = javaClass.name.hashCode()

    override fun bind(view: V) {
        super.bind(view)
        binders.values.forEach { it(view) }
    }

    override fun equals(other: Any?): Boolean =
        other is SimpleViewModel<*> && other.javaClass == javaClass && super.equals(other) && other.values == values

    override fun hashCode(): Int = 31 * super.hashCode() + values.hashCode()
}
