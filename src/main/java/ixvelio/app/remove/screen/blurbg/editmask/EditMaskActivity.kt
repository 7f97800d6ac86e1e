/*
 * Activity for the mask-editing screen. onCreate inflates the layout by hand, checks that every
 * required child exists, fills an EditMaskBinding and then attaches listeners to it. The editor
 * view is the centre of the screen: it receives the mini map, the brush listener and fresh undo
 * and redo stacks. The undo and redo buttons are enabled from the editor's canUndo and canRedo
 * results. Resizing goes through setEditorSize, which keeps the square preview and the editor size
 * equal.
 */
package ixvelio.app.remove.screen.blurbg.editmask

import Be.CompareTouchListener
import Be.EditorCallbackFunction
import Be.SliderChangeListener
import Be.SliderChangeListener2
import Ee.TabLayoutSelectListener
import M7.EditMaskBinding
import Ud.EditorMenuMainBinding
import xe.EditorScreenState
import xe.ProcessSuspendBlock
import app.remove.lambda.DispatchLambda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.facebook.appevents.o_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.launch

import java.util.Stack

import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

class EditMaskActivity : AppCompatActivity() {

    /**
     * Set only near the end of view lookup in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditMaskBinding

    /**
     * Built once on first read under a lock, so concurrent first reads share one instance.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DispatchLambda(this, 18))

    /**
     * Uses one value for width and height, so a size of 40 gives a 40x40 preview square and passes
     * 40 to the editor. Assigning the params back makes the view lay out again.
     */
    fun setEditorSize(size: Int) {
        val clEditor = binding.sizePreview as View

        val layoutParams = clEditor.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = size
        layoutParams.height = size

        clEditor.layoutParams = layoutParams
        (binding.editorView as RemoveBackgroundEditorView).setSize(size)
    }

    /**
     * Reads the editor's history each call, so it must run again after any undo, redo or new
     * stroke, or the buttons keep stale states.
     */
    fun updateUndoRedoEnabled() {
        (binding.undoButton as ImageButton).setEnabled((binding.editorView as RemoveBackgroundEditorView).canUndo())
        (binding.redoButton as ImageButton).setEnabled((binding.editorView as RemoveBackgroundEditorView).canRedo())
    }

    /** The brush size slider moved: the preview square and the brush follow its value. */
    fun onSliderValueChanged(value: Int) {
        setEditorSize(value)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated with no parent; the root is attached later through setContentView.
        val view = layoutInflater.inflate(2131558436, null, false)

        // Reports a required child view that is absent from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each of the 13 lookups searches the inflated tree by id. An absent view goes to
        // missingView, which throws with the resource name, so the layout must contain all of
        // these ids.
        val backButton = o_2.y(2131361910, view) as ImageButton? ?: missingView(2131361910)
        val panelLayout = o_2.y(2131361944, view) as ConstraintLayout? ?: missingView(2131361944)
        val sizePreview = o_2.y<View>(2131361971, view) ?: missingView(2131361971)
        // Checked only for presence; the result is dropped and not stored in the binding.
        o_2.y(2131361972, view) as TextView? ?: missingView(2131361972)
        val confirmButton = o_2.y(2131362165, view) as MaterialButton? ?: missingView(2131362165)
        val miniMap = o_2.y(2131362789, view) as MiniMapImageView? ?: missingView(2131362789)
        val compareButton = o_2.y(2131362902, view) as ImageButton? ?: missingView(2131362902)
        val redoButton = o_2.y(2131362945, view) as ImageButton? ?: missingView(2131362945)
        val sliderView = o_2.y(2131363092, view) as Slider? ?: missingView(2131363092)
        val tabLayout = o_2.y(2131363188, view) as TabLayout? ?: missingView(2131363188)
        val toolbar = o_2.y(2131363270, view) as Toolbar? ?: missingView(2131363270)
        val undoButton = o_2.y(2131363386, view) as ImageButton? ?: missingView(2131363386)
        val editorView = o_2.y(2131363417, view) as RemoveBackgroundEditorView? ?: missingView(2131363417)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout

        val binding = EditMaskBinding(0)
        binding.backButton = backButton
        binding.panelLayout = panelLayout
        binding.sizePreview = sizePreview
        binding.confirmButton = confirmButton
        binding.miniMap = miniMap
        binding.compareButton = compareButton
        binding.redoButton = redoButton
        binding.slider = sliderView
        binding.tabLayout = tabLayout
        binding.toolbar = toolbar
        binding.undoButton = undoButton
        binding.editorView = editorView
        // The local binding shadows the property, so this assignment must happen before any
        // listener given this can read it.
        this.binding = binding
        setContentView(rootLayout)
        val onBackClick = EditorScreenState(this, 1)
        (binding.backButton as ImageButton).setOnClickListener(onBackClick)
        android.support.v4.media.session.a_2.P(binding.toolbar as Toolbar)
        val onBrushChangeListener = EditorCallbackFunction(this, 18)
        (binding.editorView as RemoveBackgroundEditorView).setOnBrushChangeListener(onBrushChangeListener)
        (binding.editorView as RemoveBackgroundEditorView).setMiniMapView(binding.miniMap as MiniMapImageView)
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ProcessSuspendBlock(this, null))
        val onCompareTouch = CompareTouchListener(this, 18)
        (binding.compareButton as ImageButton).setOnTouchListener(onCompareTouch)
        (binding.undoButton as ImageButton).setOnClickListener(EditorScreenState(this, 2))
        (binding.redoButton as ImageButton).setOnClickListener(EditorScreenState(this, 3))
        // A new onCreate, including one after recreation, creates new empty stacks, so edit
        // history is not carried over.
        val undoStack = Stack<Any>()
        val redoStack = Stack<Any>()
        (binding.editorView as RemoveBackgroundEditorView).setHistoryStacks(undoStack, redoStack)
        // Runs after the stacks are handed over, so the initial button states match the editor's
        // starting history.
        updateUndoRedoEnabled()
        // getTabAt returns null for a missing index, so a layout with fewer tabs skips the custom
        // view for that tab instead of crashing.
        val firstTab = (binding.tabLayout as TabLayout).getTabAt(0)
        if (firstTab != null) {
            val tabTitle = getString(2132018688)
            val inflatedBinding = EditorMenuMainBinding.inflate(LayoutInflater.from(this))
            val tabView = inflatedBinding.root
            tabView.setText(tabTitle)
            // The icon goes only on the start side; zeros mean no drawable on the other sides.
            tabView.setCompoundDrawablesWithIntrinsicBounds(2131231353, 0, 0, 0)
            firstTab.setCustomView(tabView)
        }
        val secondTab = (binding.tabLayout as TabLayout).getTabAt(1)
        if (secondTab != null) {
            val tabTitle = getString(2132018689)
            val inflatedBinding = EditorMenuMainBinding.inflate(LayoutInflater.from(this))
            val tabView = inflatedBinding.root
            tabView.setText(tabTitle)
            tabView.setCompoundDrawablesWithIntrinsicBounds(2131231511, 0, 0, 0)
            secondTab.setCustomView(tabView)
        }
        // Registered before tab 0 is selected, so that selection reaches the listener. If tab 0 is
        // already the selected tab, TabLayout reports a reselection instead.
        val tabSelectedListener = TabLayoutSelectListener(this, 11)
        (binding.tabLayout as TabLayout).addOnTabSelectedListener(tabSelectedListener)
        val firstTabToSelect = (binding.tabLayout as TabLayout).getTabAt(0)
        if (firstTabToSelect != null) {
            firstTabToSelect.select()
        }
        // The slider gets both a touch listener and a value-change listener, so a drag produces
        // start and stop events along with every value change.
        val sliderChangeListener = SliderChangeListener(this, 8)
        val slider = binding.slider as Slider
        slider.addOnSliderTouchListener(sliderChangeListener)
        val sliderChangeListener2 = SliderChangeListener2(this, 11)
        slider.addOnChangeListener(sliderChangeListener2)
        (binding.sizePreview as View).setVisibility(8)
        android.support.v4.media.session.a_2.O(binding.panelLayout as ConstraintLayout, 16.0f)
        // The same EditorScreenState class handles four buttons, chosen by its int: 0 confirm, 1
        // back, 2 undo, 3 redo.
        val onConfirmClick = EditorScreenState(this, 0)
        (binding.confirmButton as MaterialButton).setOnClickListener(onConfirmClick)
    }

    companion object {
        const val defaultMode = 0
    }
}
