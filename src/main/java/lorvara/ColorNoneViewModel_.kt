/*
 * Builds the Epoxy model for a swatch view that shows the platform's clear/cancel icon; each
 * setter returns the same model for chaining and registers its value with a lambda that applies it
 * to the view.
 */
package lorvara

import android.view.View
import backdropitem.BackgroundButtonView
import ixvelio.app.remove.customview.epoxy.SimpleViewModel

/** Epoxy model of the "none" swatch that clears the cloth choice. */
class ColorNoneViewModel_ : SimpleViewModel<BackgroundButtonView>({ context ->
    BackgroundButtonView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
}) {
    fun id(id: CharSequence): ColorNoneViewModel_ = apply { super.id(id) }

    fun selected(selected: Boolean): ColorNoneViewModel_ =
        apply { prop("selected", selected) { it.setSelectedState(selected) } }

    // The Kotlin listener is wrapped in a View.OnClickListener.
    fun onClick(listener: (View) -> Unit): ColorNoneViewModel_ =
        apply { callback("onClick", listener) { it.setClick(View.OnClickListener(listener)) } }
}
