package ixvelio.app.remove.melvovan.customview

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.c0_2
import kotlin.properties.Delegates

/**
 * The colour row of the layer editor's menus: the picker button first, then one swatch per colour
 * of [colors]. Tapping a swatch selects it and reports it to [callbacks]; setting [selectedItem]
 * or [callbacks] rebuilds the row. Colours are "#AARRGGBB" strings and match case-insensitively.
 */
class ColorEpoxyController : EpoxyController() {

    @set:JvmName("updateSelectedItem")
    var selectedItem: String? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    @set:JvmName("updateCallbacks")
    var callbacks: LayerActionListener? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    var colors: List<String> by Delegates.observable(DEFAULT_COLORS) { _, _, _ -> requestModelBuild() }

    fun setSelectedItem(color: String?) {
        selectedItem = color
    }

    fun setCallbacks(callbacks: LayerActionListener?) {
        this.callbacks = callbacks
    }

    override fun buildModels() {
        add(IxveLioColorPickerItemViewModel().apply {
            id("color_picker_item")
            iconSizeDp = ITEM_SIZE_DP
            clickListener = c0_2(OnModelClickListener<EpoxyModel<Any>, Any> { _, _, _, _ -> callbacks?.openColorPicker() })
        })
        colors.forEach { color ->
            add(IxveLioColorItemViewModel().apply {
                id(color)
                assignedAttributes.set(0)
                this.color = color
                itemSelected = color.equals(selectedItem, ignoreCase = true)
                iconSizeDp = ITEM_SIZE_DP
                clickListener = c0_2(OnModelClickListener<EpoxyModel<Any>, Any> { _, _, _, _ ->
                    selectedItem = color
                    callbacks?.onColorChanged(color)
                })
            })
        }
    }

    companion object {
        private const val ITEM_SIZE_DP = 32f

        /** A tap on the row's picker button (the first model): opens the colour picker of [controller]'s callbacks. */
        @JvmStatic
        fun onColorClick(
            controller: ColorEpoxyController,
            @Suppress("UNUSED_PARAMETER") model: IxveLioColorPickerItemViewModel,
            @Suppress("UNUSED_PARAMETER") view: IxveLioColorPickerItemView,
            @Suppress("UNUSED_PARAMETER") clickedView: android.view.View?,
            @Suppress("UNUSED_PARAMETER") position: Int,
        ) {
            controller.callbacks?.openColorPicker()
        }

        /** The swatches every colour row starts with. */
        val DEFAULT_COLORS = listOf(
            "#FFFFFFFF", "#FF000000", "#FF9E9E9E", "#FFF44336", "#FFFF9800", "#FFFFEB3B",
            "#FF4CAF50", "#FF00BCD4", "#FF2196F3", "#FF4014EF", "#FF9C27B0", "#FFE91E63",
        )
    }
}
