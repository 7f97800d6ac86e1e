package ixvelio.app.remove.screen.expression

import android.view.View
import clicks.ClickAdapter
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.data.AIExpressionStyle

/*
 * The attribute setters of the generated style tile model (AiExpressionStyleItemModel_), which its
 * compiled form no longer holds; each sets the field the model binds to the view.
 */

/** Sets the style of the tile (required: setProperties bit 0 records it for addTo). */
fun AiExpressionStyleItemModel.style(style: AIExpressionStyle): AiExpressionStyleItemModel = apply {
    setProperties.set(0)
    this.style = style
}

fun AiExpressionStyleItemModel.proUser(proUser: Boolean): AiExpressionStyleItemModel = apply { this.proUser = proUser }

fun AiExpressionStyleItemModel.selected(selected: Boolean): AiExpressionStyleItemModel = apply { itemSelected = selected }

/** Sets the tile's click listener, wrapped as the model's click listener type. */
fun AiExpressionStyleItemModel.clickListener(listener: View.OnClickListener?): AiExpressionStyleItemModel = apply {
    clickListener = listener?.let { ClickAdapter(OnModelClickListener<AiExpressionStyleItemModel, View> { _, _, view, _ -> it.onClick(view) }) }
}
