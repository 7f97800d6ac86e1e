package ixvelio.app.remove.screen.selective

import android.view.View
import ixvelio.app.remove.screen.editor.adjustment.AdjustItemEpoxyModel

// The adjust item model's setters under the names the selective adjust menu builds it with.

/** Sets the item's icon. */
fun AdjustItemEpoxyModel.iconRes(res: Int): AdjustItemEpoxyModel = icon(res)

/** Shows the changed-value dot when the item's value differs from its default. */
fun AdjustItemEpoxyModel.isModified(modified: Boolean): AdjustItemEpoxyModel = greenDotVisible(modified)

/** Marks the item as the selected one. */
fun AdjustItemEpoxyModel.isSelected(selected: Boolean): AdjustItemEpoxyModel = itemSelected(selected)

/** Sets the item's click handler. */
fun AdjustItemEpoxyModel.onClickListener(listener: View.OnClickListener?): AdjustItemEpoxyModel = clickListener(listener)
