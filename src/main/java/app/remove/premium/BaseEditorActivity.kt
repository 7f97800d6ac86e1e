package app.remove.premium

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.navigation.openResultScreen
import app.remove.bindings.BottomPanelPosition
import app.remove.bindings.BottomPanelView
import app.util.launchOnLifecycle
import app.wrapper.TypedWrapper
import kotlinx.coroutines.launch
import events.EditorEvent
import ixvelio.app.remove.customview.EditorBottomBar

abstract class BaseEditorActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    abstract override val viewModel: EditorViewModel
    abstract val bottomBar: EditorBottomBar?
    abstract fun setupEditor()
    open fun onReady() {}

    /** Once the bottom panel is in place the screen sets up its tool tabs. */
    open fun onPanelShown() {
        setupTab()
    }

    /** Sets up the screen's tool tabs and what is anchored to them (tutorials, tooltips). */
    open fun setupTab() {}

    /** The export quality was chosen; by default the editor is set up to export again. */
    open fun onImageQualityChanged() {
        setupEditor()
    }

    /** Top-bar and screen requests; back leaves the editor, the rest is the screen's. */
    open fun onEditorEvent(event: EditorEvent) {
        if (event == EditorEvent.Back) {
            onBackPressed()
        }
    }

    open fun getBottomPanelView(): View? = null

    /** Lays the bottom panel out again once it is shown. */
    fun updateBottomPanel() {
        getBottomPanelView()?.requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked only on API levels above O; on O itself the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        launchOnLifecycle(this, ObserveNavigationFlow(this))
        launchOnLifecycle(this, ObserveStateFlow(this))

        if (useAnimation) {
            getAnchorView()?.let {
                bottomPanel = BottomPanelView(it, BottomPanelPosition.BOTTOM)
                getBottomPanelView()?.visibility = View.INVISIBLE
                // The panel view stays invisible until the show flow runs; without an anchor view
                // no panel exists and onReady runs at once.
                lifecycleScope.launch(block = ShowBottomPanelFlow(this))
            } ?: run { onReady() }
        } else {
            onReady()
        }
    }

    fun setupBottomBar(bottomBar: EditorBottomBar, titleResId: Int) {
        // Runs before the title and callbacks are set on the bar.
        android.support.v4.media.session.a_2.O(bottomBar, 0f)
        // Line breaks in the title string become spaces so it fits on one line.
        bottomBar.setTitle(getString(titleResId).replace("\n", " "))
        bottomBar.setCallbacks(TypedWrapper(this, 10))
        // The bar shows the saves left today; following the count keeps the daily limit check current.
        lifecycleScope.launch { viewModel.dailyCount.collect(bottomBar::setCount) }
    }

    /**
     * With an input "uri" extra the result screen opens; without one, the result Uri and service
     * type go back to the caller as RESULT_OK. Either way the editor then exits.
     */
    fun finishWithResult(resultUri: Uri, type: String?) {
        val inputUri = intent.getParcelableExtra<Uri>("uri")
        if (inputUri != null) {
            openResultScreen(this, inputUri, type, screenName, resultUri)
        } else {
            val result = Intent().apply {
                putExtra("uri", resultUri)
                putExtra("service", type)
            }
            setResult(RESULT_OK, result)
        }
        // The save counts towards the tool's daily limit; it outlives this screen, which closes now.
        ixvelio.app.remove.IxveLioApplication.instance.applicationScope.launch { UsageCounter(screenName) }
        exitEditor()
    }

    /**
     * With a panel, the panel view is hidden and the hide callback handles the exit; without a
     * panel the activity finishes at once.
     */
    fun exitEditor() {
        if (useAnimation) {
            if (bottomPanel != null){
                getBottomPanelView()?.visibility = View.INVISIBLE
                bottomPanel?.hide(ResultHandler(this, 0), false)
            } else{
                finish()
            }
        }
        else {
            finish()
        }

    }
    open fun getAnchorView(): View? = null

    /**
     * While useAnimation is true, back goes through exitEditor so the panel can hide before
     * finishing.
     */
    override fun onBackPressed() {
        if (useAnimation) {
            exitEditor()
        } else {
            super.onBackPressed()
        }
    }

    var bottomPanel: BottomPanelView? = null

    val useAnimation = true

    /** Name of this editor in analytics and for the result screen: the feature key of its view model. */
    open val screenName: String
        get() = viewModel.featureKey

    /** The view model that drives the premium screen and dialogs of this editor. */
    fun getPremiumViewModel(): EditorViewModel = viewModel

    /** The editor's view model as the bottom bar callbacks see it. */
    open fun getViewModel2(): EditorViewModel = viewModel

    /** The editor's view model as its tool screens read it. */
    open val editorViewModel: EditorViewModel
        get() = viewModel

    /**
     * Prepares the editor before its work starts; a tool that must first offer the upgrade does that
     * here. By default the editor is set up again.
     */
    open fun onPrepareEditor() {
        setupEditor()
    }

    /** The user closes the editor without applying (its close button): by default it exits. */
    open fun onCloseRequested() {
        exitEditor()
    }

    /**
     * Done on the bottom bar without a service dialog: the screen's save (set up in [setupEditor])
     * runs, and hands its result on through [finishWithResult].
     */
    open fun completeEditing() {
        setupEditor()
    }

    /** Retry after a failed start: sets the editor up again. */
    open fun onPrepare() {
        setupEditor()
    }
}
