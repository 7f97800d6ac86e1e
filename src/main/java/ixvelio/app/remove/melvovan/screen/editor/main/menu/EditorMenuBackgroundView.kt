package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.c_2
import app.editor.bindings.EditorMenuBackgroundBinding
import app.editor.listeners2.ColorPickerMenuAction
import app.editor.listeners2.LayerMenuItem
import app.editor.listeners2.LayerMenuItemView
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import thumbnail.bindFrom

class EditorMenuBackgroundView(
    context: Context, attrs: AttributeSet?
) : LayerMenuItemView(context, attrs) {

    val binding = EditorMenuBackgroundBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.editor_menu_background,
            this
        )
    )
    private val colorEpoxyController by lazy { ColorEpoxyController() }

    init {
        c_2.M(binding.btnRemove, ::onMenuClick)
        c_2.M(binding.optionLock, ::onMenuClick)
        c_2.M(binding.optionHide, ::onMenuClick)
        c_2.M(binding.optionDelete, ::onMenuClick)
        c_2.M(binding.lockedLayout.btnUnlock, ::onMenuClick)
        c_2.M(binding.generateBackground, ::onMenuClick)
        binding.epoxy.setItemSpacingDp(8)
        binding.epoxy.setController(colorEpoxyController)
        colorEpoxyController.setCallbacks((ColorPickerMenuAction({ onMenuColorPick(it as String?) }, this)))
    }

    private lateinit var item: EditorMenuBackgroundItem
    override val optionLockView: LayerActionItemView
        get() = binding.optionLock
    override val scrollView: NestedScrollView
        get() = binding.scroller
    override val menuItem: LayerMenuItem
        get() = item

    var callback: ((item: EditorMenuBackgroundItem) -> Unit)? = null

    /**
     * Pushes a copy with isShow set to false through callback, so the layer is hidden, not
     * removed.
     */
    private fun onMenuTabSelect(tab: View) {
        item = item.copy(isShow = false)
        callback?.invoke(item)
    }

    /**
     * Flips isShow on the given item, stores the copy as the current item and reports it; repeated
     * taps alternate show and hide.
     */
    private fun onMenuReplaceBackground(item: EditorMenuBackgroundItem) {
        if (!item.isShow) {
            this.item = item.copy(isShow = true)
            callback?.invoke(this.item)
        } else {
            this.item = item.copy(isShow = false)
            callback?.invoke(this.item)
        }

    }

    /**
     * Hides a visible background before asking for a new one, then always fires
     * generateBackgroundCallback, even when the layer was already hidden.
     */
    private fun onMenuGeneratePhoto(item: EditorMenuBackgroundItem) {
        if (item.isShow) {
            this.item = item.copy(isShow = false)
            callback?.invoke(this.item)
        }
        generateBackgroundCallback?.invoke()
    }

    var replaceColorCallback: (() -> Unit)? = null

    /**
     * Picking the color already set does nothing, so neither callback fires and no duplicate
     * update is sent.
     */
    private fun onMenuColorPick(sampleColor: String?) {
        clickedView = null
        if (item.color == sampleColor) {
            return
        }
        item = item.copy(color = sampleColor)
        callback?.invoke(item)
        replaceColorCallback?.invoke()
    }

    /** Toggles the background's lock, shows the new state and reports the toggled item. */
    private fun onOptionLock() {
        setItem(item.copy(isLocked = !item.isLocked))
        callback?.invoke(item)
    }

    /** The option last tapped; the layer editor's listener tells the actions apart by its id. */
    private var clickedView: View? = null

    /**
     * Reports every change of the background to [listener] as (view, item): the option tapped, or
     * this menu for a change made without one (a colour picked).
     */
    fun setCallback(listener: (Any?, Any?) -> Any?) {
        callback = { changed -> listener(clickedView ?: this, changed) }
    }

    /** Runs [listener] with the new item after a colour is picked. */
    fun setReplaceColorCallback(listener: (Any?) -> Any?) {
        replaceColorCallback = { listener(item) }
    }

    /** Runs [listener] with the current item when a background generation is asked for. */
    fun setGenerateBackgroundCallback(listener: (Any?) -> Any?) {
        generateBackgroundCallback = { listener(item) }
    }

    private fun onMenuClick(view: View) {
        clickedView = view
        when (view) {
            binding.btnRemove -> {
                onMenuTabSelect(view)
            }

            binding.optionLock -> {
                onOptionLock()
            }

            binding.optionHide -> {
                onMenuReplaceBackground(item)
            }

            // Delete hands the unchanged item to callback; the receiver cannot tell it apart from
            // other updates by its fields.
            binding.optionDelete -> {
                callback?.invoke(item)
            }

            binding.lockedLayout.btnUnlock -> {
                onOptionLock()
            }

            binding.generateBackground -> {
                onMenuGeneratePhoto(item)
            }
        }
    }


    /**
     * Must run before any click handler or menuItem access, since item is lateinit and reading it
     * first throws.
     */
    fun setItem(menuItem: EditorMenuBackgroundItem) {
        item = menuItem
        binding.preview.bindFrom(menuItem.color, menuItem.uri)
        binding.titleTextView.text = (menuItem.title)
        // The generate button regenerates a background with a generationStyleId in place; without
        // one it opens the background generation screen (the layer editor's callback kind 7).
        binding.generateBackground.isVisible = true

        colorEpoxyController.setSelectedItem(menuItem.color)
        updateLockState()
        updateVisibility()
        // A locked item shows only the unlock panel and hides the scrollable options; the two
        // views are always opposite.
        binding.lockedLayout.root.isVisible = item.isLocked
        binding.scroller.isVisible = !item.isLocked

    }

    /**
     * Swaps the generate button label while a generation is running and shows the regenerate icon
     * only during that time.
     */
    fun setGeneratingBackground(isGenerating: Boolean) {
        binding.icRegenerateBg.isVisible = isGenerating
        binding.generateBackground.text = if (isGenerating) {
            context.getString(R.string.editor_common_dialog_processing)
        } else {
            context.getString(R.string.ai_background_generate)
        }
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        c_2.M(binding.btnDone) { listener.onClick(it) }
    }

    var generateBackgroundCallback: (() -> Unit)? = null

    companion object {
        /** The stability flag the Compose compiler gives the class (0: stable); read only to load the class. */
        @JvmField
        val STABLE: Int = 0
    }
}
