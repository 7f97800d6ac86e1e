package A3

import androidx.recyclerview.widget.RecyclerView

/**
 * PlayerControlView's settings row (its private SettingViewHolder) under its shrunk name, as the
 * row click reads it: its adapter position and [f] the control view it belongs to.
 */
class n_2(private val holder: RecyclerView.ViewHolder) {
    /** The row's position in the settings list; RecyclerView.NO_POSITION while it is not bound. */
    val bindingAdapterPosition: Int get() = holder.bindingAdapterPosition

    /** The control view whose settings popup the row opens. */
    val f: t_2 get() = outerControlView(holder)
}
