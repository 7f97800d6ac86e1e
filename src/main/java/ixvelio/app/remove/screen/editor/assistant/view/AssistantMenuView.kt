/*
 * Shows a titled menu of suggested tool groups in a two-row horizontal grid, with a spinning icon
 * in place of the list while loading. Data goes in through setToolGroups and setSelectedToolGroup,
 * which pass it to the controller so it rebuilds the list. Clicks come back from the controller
 * through the nested callback object. That object forwards them to whatever was given to
 * setCallbacks and logs an analytics event. Init wires the controller's callbacks first, then sets
 * up the list and the title gradient.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import menubinding.ViewAssistantMenuBinding
import model.ToolGroup
import app.common.ViewUtils

class AssistantMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewAssistantMenuBinding.inflate(LayoutInflater.from(context), this)
    private val controller = SuggestionToolEpoxyController()

    /**
     * Built on first use. It spins the icon about its own centre once per second and repeats until
     * setLoading(false) clears it.
     */
    private val loadingAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = RotateAnimation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * The grid is horizontal, so spans are rows: the suggestions fill two rows (a grid with no
     * spans divides by zero when it is laid out).
     */
    private val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

    /**
     * Stays null until setCallbacks is called, and clicks before then are dropped without being
     * logged.
     */
    private var callbacks: AssistantMenuCallbacks? = null

    private fun setupControllers() {
        controller.callbacks = AssistantCallbacks(this)
    }

    private fun setupViews() {
        binding.suggestions.apply {
            layoutManager = this@AssistantMenuView.layoutManager
            setController(this@AssistantMenuView.controller)
            addItemDecoration(SpacingItemDecoration(ViewUtils.dpToPx(4f)))
        }

        binding.title.apply {
            // The gradient runs from the origin to the title's measured text width and its text
            // size, so it fits the text the title holds when init runs.
            paint.shader = LinearGradient(
                0f,
                0f,
                paint.measureText(this.text.toString()),
                textSize,
                intArrayOf(
                    "#13A2D1".toColorInt(),
                    "#377AFB".toColorInt(),
                    "#AF0FC9".toColorInt()
                ),
                null,
                Shader.TileMode.CLAMP
            )
            invalidate()
        }
    }

    init {
        setupControllers()
        setupViews()
    }

    /**
     * Swaps the list for the loading container and back. The same animation object is reused, so
     * each loading call restarts it from the beginning.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.loadingContainer.visibility = View.VISIBLE
            binding.suggestions.visibility = View.GONE
            binding.loadingIcon.startAnimation(loadingAnimation)
        } else {
            binding.loadingContainer.visibility = View.GONE
            binding.suggestions.visibility = View.VISIBLE
            binding.loadingIcon.clearAnimation()
        }
    }

    fun setCallbacks(callbacks: AssistantMenuCallbacks) {
        this.callbacks = callbacks
    }

    /** The suggested tool groups the list shows. */
    fun setToolGroups(toolGroups: List<ToolGroup>) {
        // Each assignment makes the controller rebuild its models, even when the new list equals
        // the old one.
        controller.toolGroups = toolGroups
    }

    fun setSelectedToolGroup(toolGroup: ToolGroup?) {
        controller.selectedItem = toolGroup
    }

    // Forwards suggestion clicks to the menu's callbacks and logs them
    private class AssistantCallbacks(private val view: AssistantMenuView) :
        SuggestionToolEpoxyController.Callbacks {

        override fun onToolGroupClick(toolGroup: ToolGroup) {
            // The click is forwarded first, and only then is the group's name logged.
            val callbacks = view.callbacks ?: return
            callbacks.onToolGroupClick(toolGroup)
            Firebase.analytics.logEvent(
                "ASSIST_CLICK_SUGGESTION",
                bundleOf("item_name" to toolGroup.name)
            )
        }
    }
}
