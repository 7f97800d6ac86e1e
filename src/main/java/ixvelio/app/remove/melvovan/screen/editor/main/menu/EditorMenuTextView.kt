package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import app.editor.listeners2.LayerMenuItem
import app.editor.listeners2.LayerMenuItemView
import callbacks.BrushSizeCallback
import colorpicker.ColorPickerDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.customview.LayerActionListener

/**
 * The layer editor's menu for a text layer: its colour row and its actions (edit, style, align,
 * adjust, outline, shadow, transform, lock, duplicate, delete). A tapped action is reported to
 * [setCallback] with the tapped view and the item, a picked colour to [setColorCallback] with the
 * item and the colour ("#AARRGGBB" from the row, "#RRGGBB" from the picker).
 */
class EditorMenuTextView(context: Context, attrs: AttributeSet?) : LayerMenuItemView(context, attrs) {

    private val colorEpoxyController = ColorEpoxyController()
    private val titleView: TextView
    private val doneView: TextView
    private val scroller: NestedScrollView
    private val lockView: LayerActionItemView
    private val outlineActionView: LayerActionItemView
    private val shadowActionView: LayerActionItemView
    private val adjustActionView: LayerActionItemView

    private var callback: BrushSizeCallback? = null
    private var colorCallback: BrushSizeCallback? = null

    /** Set by setItem; the menu is shown only for an item. */
    private lateinit var item: EditorMenuTextItem

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_text, this)
        titleView = requireViewById(R.id.text_menu_title)
        doneView = requireViewById(R.id.text_menu_done)
        scroller = requireViewById(R.id.text_menu_scroller)
        lockView = requireViewById(R.id.layer_action_lock_option)
        outlineActionView = requireViewById(R.id.layer_action_outline)
        shadowActionView = requireViewById(R.id.layer_action_shadow)
        adjustActionView = requireViewById(R.id.menu_adjust)

        val actions = listOf(
            R.id.menu_edit_text to R.string.layer_action_edit_text,
            R.id.menu_style to R.string.layer_action_style,
            R.id.menu_align to R.string.layer_action_align,
            R.id.menu_adjust to R.string.layer_action_adjust,
            R.id.layer_action_outline to R.string.layer_action_outline,
            R.id.layer_action_shadow to R.string.layer_action_shadow,
            R.id.layer_action_transform to R.string.layer_action_transform,
            R.id.layer_action_lock_option to R.string.layer_lock_short,
            R.id.layer_action_duplicate to R.string.layer_action_duplicate,
            R.id.layer_action_delete_option to R.string.layer_action_delete,
        )
        actions.forEach { (id, title) ->
            val action = requireViewById<LayerActionItemView>(id)
            action.getTitleView().setText(title)
            action.setOnClickListener { view -> callback?.invoke(view, item) }
        }

        val colors = requireViewById<EpoxyRecyclerView>(R.id.text_menu_colors)
        colors.setItemSpacingDp(8)
        colors.setController(colorEpoxyController)
        colorEpoxyController.setCallbacks(object : LayerActionListener {
            override fun openColorPicker() = showColorPicker()

            override fun onColorChanged(color: String) {
                colorCallback?.invoke(item, color)
            }
        })
    }

    /** Opens the colour picker dialog; its colour is reported like a tapped swatch. */
    private fun showColorPicker() {
        val activity = context as? AppCompatActivity ?: return
        val fragmentManager = activity.supportFragmentManager
        // Registered before the dialog shows so its result cannot be missed; a later registration
        // under the same key replaces this one.
        fragmentManager.setFragmentResultListener(
            ColorPickerDialog.REQUEST_KEY,
            activity,
            FragmentResultListener { _, result ->
                val color = result.getString("color") ?: return@FragmentResultListener
                colorEpoxyController.setSelectedItem(color)
                colorCallback?.invoke(item, color)
            },
        )
        ColorPickerDialog().show(fragmentManager, null)
    }

    override val menuItem: LayerMenuItem
        get() = item

    override val scrollView: NestedScrollView
        get() = scroller

    override val optionLockView: LayerActionItemView
        get() = lockView

    override val outlineView: LayerActionItemView
        get() = outlineActionView

    override val shadowView: LayerActionItemView
        get() = shadowActionView

    override val adjustView: LayerActionItemView
        get() = adjustActionView

    fun setCallback(callback: BrushSizeCallback?) {
        this.callback = callback
    }

    fun setColorCallback(callback: BrushSizeCallback?) {
        colorCallback = callback
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        doneView.setOnClickListener(listener)
    }

    fun setItem(item: EditorMenuTextItem) {
        this.item = item
        titleView.text = item.textItem.text
        colorEpoxyController.setSelectedItem(String.format("#%08X", item.textItem.textColor))
        updateLockState()
        updateVisibility()
    }

    companion object {
        /** The stability flag the Compose compiler gives the class (0: stable); read only to load the class. */
        @JvmField
        val STABLE: Int = 0
    }
}
