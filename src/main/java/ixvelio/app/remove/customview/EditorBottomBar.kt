/*
 * Builds its own children in code, in a fixed left-to-right order: cancel, title, count, done,
 * apply. Each button reads [listener] at tap time, so callbacks set or replaced later take effect
 * at once, and taps are dropped while it is null. The count and apply views start hidden until
 * their setters show them.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.remove.bindings.BottomBarCallbacks

/**
 * The editors' bottom bar: cancel on the left, the tool title (with an optional count) in the
 * middle, done or apply on the right. Taps go to [listener].
 */
class EditorBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * [setCallbacks] writes this same field; whichever runs last wins.
     */
    var listener: BottomBarCallbacks? = null

    private val cancelButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        // A colour of 0 is fully transparent, so only the icon shows.
        setBackgroundColor(0)
        contentDescription = "cancel"
        setOnClickListener { listener?.onCancelClick() }
    }
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val countView = TextView(context).apply { visibility = GONE }
    private val doneButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_save)
        setBackgroundColor(0)
        contentDescription = "done"
        setOnClickListener { listener?.onDoneClick() }
    }
    private val applyButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.checkbox_on_background)
        setBackgroundColor(0)
        contentDescription = "apply"
        visibility = GONE
        // Forwards to onActionClicked, not to a separate apply callback.
        setOnClickListener { listener?.onActionClicked() }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(cancelButton)
        // Width 0 with weight 1 gives the title all space the other views leave, pushing done and
        // apply to the right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(countView)
        addView(doneButton)
        addView(applyButton)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setCallbacks(callbacks: BottomBarCallbacks?) {
        listener = callbacks
    }

    fun setButtonDoneEnabled(enabled: Boolean) {
        doneButton.isEnabled = enabled
        // A disabled button is also dimmed to 0.4 alpha.
        doneButton.alpha = if (enabled) 1f else 0.4f
    }

    fun setDoneButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the title widens into the freed space.
        doneButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setApplyButtonVisible(visible: Boolean) {
        applyButton.visibility = if (visible) VISIBLE else GONE
    }

    /** Shows [count] beside the title; null hides it. */
    fun setCount(count: Int?) {
        // For example, 3 shows "3"; null hides the view and also clears its text.
        countView.visibility = if (count == null) GONE else VISIBLE
        countView.text = count?.toString().orEmpty()
    }
}
