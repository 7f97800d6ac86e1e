package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.remove.bindings.TopAppBarCallbacks
import events.EditorEvent

/**
 * The editors' top bar: back on the left, undo and redo, and save (with an optional count of free
 * saves) on the right. Taps go to [callbacks].
 */
class EditorTopAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var callbacks: TopAppBarCallbacks? = null
        private set

    private val backButton = button(android.R.drawable.ic_menu_revert, "back") { it.onBackClicked() }
    private val undoButton = button(android.R.drawable.ic_menu_rotate, "undo") { it.onUndoClicked() }
    private val redoButton = button(android.R.drawable.ic_menu_rotate, "redo") { it.onRedoClicked() }
    private val saveButton = TextView(context).apply {
        text = context.getString(android.R.string.ok)
        gravity = Gravity.CENTER
        // Blue reads on the main editor's black bar and on the collage's white one.
        setTextColor(0xFF2F80ED.toInt())
        setOnClickListener { callbacks?.onSaveClicked() }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        redoButton.scaleX = -1f
        addView(backButton)
        addView(View(context), LayoutParams(0, 1, 1f))
        addView(undoButton)
        addView(redoButton)
        addView(View(context), LayoutParams(0, 1, 1f))
        addView(saveButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setUndoButtonEnabled(false)
        setRedoButtonEnabled(false)
    }

    private fun button(icon: Int, description: String, action: (TopAppBarCallbacks) -> Unit) = ImageButton(context).apply {
        setImageResource(icon)
        contentDescription = description
        background = null
        setOnClickListener { callbacks?.let(action) }
    }

    fun setOnClicksListener(listener: TopAppBarCallbacks?) {
        callbacks = listener
    }

    /** Sends the bar's taps to [listener] as editor events. */
    fun setOnClicksListener(listener: (EditorEvent) -> Unit) {
        callbacks = object : TopAppBarCallbacks {
            override fun onBackClicked() = listener(EditorEvent.Back)
            override fun onUndoClicked() = listener(EditorEvent.Undo)
            override fun onRedoClicked() = listener(EditorEvent.Redo)
            override fun onSaveClicked() = listener(EditorEvent.Save)
        }
    }

    /** Whether undo (redo) can be tapped, as a property. */
    var isUndoButtonEnabled: Boolean
        get() = undoButton.isEnabled
        @JvmName("updateUndoButtonEnabled") set(value) = setUndoButtonEnabled(value)
    var isRedoButtonEnabled: Boolean
        get() = redoButton.isEnabled
        @JvmName("updateRedoButtonEnabled") set(value) = setRedoButtonEnabled(value)

    fun setUndoButtonEnabled(enabled: Boolean) {
        undoButton.isEnabled = enabled
        undoButton.alpha = if (enabled) 1f else 0.4f
    }

    fun setRedoButtonEnabled(enabled: Boolean) {
        redoButton.isEnabled = enabled
        redoButton.alpha = if (enabled) 1f else 0.4f
    }

    fun setBackButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setSaveButtonVisible(visible: Boolean) {
        saveButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows how many saves are left next to the save button; null shows the plain button. */
    fun setSaveCount(count: Int?) {
        val label = context.getString(android.R.string.ok)
        saveButton.text = if (count == null) label else "$label ($count)"
    }
}
