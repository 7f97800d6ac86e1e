package ixvelio.app.remove.screen.editor.addtext.input

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel

/**
 * Builds the text-color row: an optional "none" item, then the color-picker item, then one item
 * per entry in colors, in that order.
 */
class TextColorEpoxyController(private val showNoneItem: Boolean = false) : EpoxyController() {

    /**
     * Assigning any of these three properties requests a model rebuild, so the row redraws without
     * a manual call.
     */
    var selectedItem: String? by RebuildOnChangeProperty<String?>(this, 0, null)
    var callbacks: Callbacks? by RebuildOnChangeProperty<Callbacks?>(this, 1, null)
    var colors: List<String> by RebuildOnChangeProperty<List<String>>(this, 2, emptyList())

    /**
     * A row that reports to a screen's [TextColorCallbacks]: the picker item opens the screen's
     * picker, the "none" item clears, and the row lists the add-text palette.
     */
    constructor(callbacks: TextColorCallbacks) : this(false) {
        this.callbacks = object : Callbacks {
            override fun onColorPicker() = callbacks.showColorPicker()

            override fun onNoneColor() = callbacks.onClearText()

            override fun onColorSelected(color: String) = callbacks.onColorSelected(color)
        }
        colors = AddTextViewModel.buildColorPalette()
    }

    /** The constructor in its compiled defaults form: bit 0 of [mask] leaves the "none" item out. */
    constructor(showNoneItem: Boolean, mask: Int, marker: Any?) : this(if (mask and 1 != 0) false else showNoneItem)

    /** Reports to a screen's [TextColorCallbacks], as the secondary constructor does. */
    fun setCallbacks(screen: TextColorCallbacks) {
        callbacks = object : Callbacks {
            override fun onColorPicker() = screen.showColorPicker()

            override fun onNoneColor() = screen.onClearText()

            override fun onColorSelected(color: String) = screen.onColorSelected(color)
        }
    }

    /** The highlighted colour, as the screen sets it from its state. */
    var selectedColor: String?
        get() = selectedItem
        set(value) {
            selectedItem = value
        }

    override fun buildModels() {
        if (showNoneItem) noneColorItemView()
        colorPickerView()
        colorViews()
    }

    private fun colorPickerView() {
        val model = TextAddColorItemModel()
        model.id("color_picker_item")
        model.clickListener(View.OnClickListener { callbacks?.onColorPicker() })
        add(model)
    }

    private fun colorViews() {
        // An empty list leaves only the picker item and, if enabled, the "none" item.
        if (colors.isEmpty()) return

        colors.forEach { color ->
            val model = TextColorItemModel()
            // The color string doubles as the model's identity, so a duplicate color in the list
            // gives two models with the same id.
            model.id(color)
            model.itemSelected(color == selectedItem)
            model.color(color)
            model.clickListener(
                WrappedEpoxyModelClickListener(OnModelClickListener<TextColorItemModel, ColorItemView> { _, _, _, _ ->
                    selectedItem = color
                    callbacks?.onColorSelected(color)
                })
            )
            add(model)
        }
    }

    private fun noneColorItemView() {
        val model = NoneColorItemModel()
        model.id("none_color_item")
        // The "none" item counts as selected whenever no color is selected, including at first
        // display.
        model.itemSelected(selectedItem == null)
        model.clickListener(View.OnClickListener { callbacks?.onNoneColor() })
        add(model)
    }

    interface Callbacks {
        fun onColorPicker()

        fun onNoneColor()

        fun onColorSelected(color: String)
    }
}
