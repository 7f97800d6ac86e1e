package lorvara

import android.view.View
import backdropitem.BackgroundButtonView
import ixvelio.app.remove.customview.epoxy.SimpleViewModel
import ixvelio.app.remove.norvitra.data.LorvaRa

/** Epoxy model of one cloth swatch of the passport editor (the same swatch view as a backdrop). */
class ClothButtonViewModel_ : SimpleViewModel<BackgroundButtonView>(::BackgroundButtonView) {
    fun id(id: CharSequence): ClothButtonViewModel_ = apply { super.id(id) }

    fun item(item: LorvaRa): ClothButtonViewModel_ = apply { prop("item", item) { it.setItem(item) } }

    fun selected(selected: Boolean): ClothButtonViewModel_ =
        apply { prop("selected", selected) { it.setSelectedState(selected) } }

    fun onClick(listener: (View) -> Unit): ClothButtonViewModel_ =
        apply { callback("onClick", listener) { it.setClick(View.OnClickListener(listener)) } }
}
