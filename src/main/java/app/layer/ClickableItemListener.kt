package app.layer

/** Told when a layer view is tapped, long-pressed or its delete button is pressed. */
interface ClickableItemListener {
    fun onItemClickable(view: BaseLayerView)

    fun onItemDelete(view: BaseLayerView)

    fun onLayerLongPressed(view: BaseLayerView)
}
