/*
 * Each builder method hands a name, a value and a binder lambda to the base model, then returns
 * this model so calls can be chained. The lambda applies the value to a BackgroundButtonView
 * through that view's setters.
 */
package backdropitem

import android.view.View
import ixvelio.app.remove.customview.epoxy.SimpleViewModel
import ixvelio.app.remove.norvitra.data.LorvaRa

/** Epoxy model of [BackgroundButtonView], as the processor would generate it. */
class BackgroundButtonViewModel_ : SimpleViewModel<BackgroundButtonView>(::BackgroundButtonView) {
    fun id(id: CharSequence): BackgroundButtonViewModel_ = apply { super.id(id) }

    fun item(item: LorvaRa): BackgroundButtonViewModel_ = apply { prop("item", item) { it.setItem(item) } }

    fun selected(selected: Boolean): BackgroundButtonViewModel_ =
        apply { prop("selected", selected) { it.setSelectedState(selected) } }

    /**
     * The Kotlin lambda is wrapped as a View.OnClickListener because setClick takes the platform
     * listener type.
     */
    fun onClick(listener: (View) -> Unit): BackgroundButtonViewModel_ =
        apply { callback("onClick", listener) { it.setClick(View.OnClickListener(listener)) } }
}
