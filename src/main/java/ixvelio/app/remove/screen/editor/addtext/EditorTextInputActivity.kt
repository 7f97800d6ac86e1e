/*
 * Hosts the text editor's input screen: it pre-fills the text field from the launching intent and
 * wires every tab, slider, toggle and color list to an AddTextViewModel. Each control pushes its
 * change straight into the view model, and the font list and text color highlight are fed back
 * from view model flows. Three color lists share one controller type; the activity itself is the
 * callback for the text color list, and delegating wrappers redirect selections in the outline and
 * glow lists. Pressing Done stores the text in the view model and then finishes, and finish()
 * returns the text and its style as the activity result.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.content.Intent
import com.mbridge.msdk.advanced.common.Kf.pDCd
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colorpicker.ColorPickerDialog
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import databinding.TextInputBinding
import helpers.ContextHelper
import kotlinx.coroutines.launch
import runner.ContextRunner
import ixvelio.app.remove.screen.editor.addtext.input.TextColorCallbacks
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import app.common.ViewUtils

/**
 * The activity is the color lists' callback object; a choice in the outline or glow list goes to
 * the outline or glow color instead of the text color.
 */
class EditorTextInputActivity : AppCompatActivity(), TextColorCallbacks {

    var colorValue = 0
    lateinit var binding: TextInputBinding
    /**
     * Created on first use and scoped to this activity; thread-safety is switched off, so it must
     * only be read from the main thread.
     */
    val viewModel: AddTextViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AddTextViewModel::class.java]
    }
    /**
     * The text color list reports selections directly to this activity's onColorSelected, which
     * sets the text color.
     */
    private val colorController by lazy { TextColorEpoxyController(this) }
    private val outlineColorController by lazy {
        // Delegates every TextColorCallbacks member to the activity except onColorSelected, so a
        // choice here changes only the outline color while the other callbacks still reach the
        // activity.
        TextColorEpoxyController(object : TextColorCallbacks by this@EditorTextInputActivity {
            override fun onColorSelected(color: String) = viewModel.setStrokeColor(color)
        })
    }
    private val glowColorController by lazy {
        // Same delegation as the outline list, but a selection sets the shadow color used for
        // glow.
        TextColorEpoxyController(object : TextColorCallbacks by this@EditorTextInputActivity {
            override fun onColorSelected(color: String) = viewModel.setShadowColor(color)
        })
    }
    private val fontController by lazy { FontEpoxyController() }

    companion object {
        // Extra space kept below the bottom panel; applied only when positive
        @JvmField
        var bottomPadding = 0

        /** Request code of the colour picker the colour rows open (read by TextColorsProvider, which only names it). */
        @JvmField
        var requestCode = 0
    }

    /**
     * Closing after Done hands the typed text and its style back to the editor ("text_value",
     * "text_style"); closing any other way returns nothing.
     */
    override fun finish() {
        val text = viewModel.addedText.value
        // A null value means addText was never stored, so no result is set and the caller receives
        // the default cancelled result.
        if (text != null) {
            // setResult must run before super.finish(), because the result is delivered when the
            // activity finishes.
            setResult(RESULT_OK, Intent().putExtra("text_value", text).putExtra("text_style", viewModel.getStyle()))
        }
        super.finish()
    }

    override fun onColorSelected(color: String) {
        viewModel.setTextColor(color)
    }

    override fun onClearText() {}

    override fun showColorPicker() {
        val fm = supportFragmentManager
        // Registered before the dialog is shown so its result is not missed; registering again for
        // the same key replaces the earlier listener, so repeated opens do not stack handlers.
        fm.setFragmentResultListener("color_picker", this) { _, bundle ->
            bundle.getString("color")?.let { onColorSelected(it) }
        }
        ColorPickerDialog().show(fm, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, which is why the bottom panel pads itself from
        // window insets further down.
        ContextHelper.setDecorFitsSystemWindows(window, false)
        binding = TextInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to an empty string, so the field never receives null.
        binding.editText.setText(intent.getStringExtra(pDCd.WWVTp) ?: "")
        // Puts the caret after the last character, for example at 5 for a five-letter pre-filled
        // word.
        binding.editText.setSelection((intent.getStringExtra(
            pDCd.WWVTp
        ) ?: "").length)
        binding.colorRecyclerView.run {
            setController(colorController)
            setItemSpacingDp(8)
        }
        with(binding) {
            // With bottomPadding 24, for example, the bottom bar appears and the container becomes
            // 16dp converted to pixels plus 24 tall; zero or a negative value leaves the layout
            // untouched.
            bottomPadding.takeIf { it > 0 }?.let {
                bottomBar.isVisible = true
                bottomContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = ViewUtils.dpToPx(16f) + it
                }
            }

            val rootView = root
            rootView.viewTreeObserver.addOnGlobalLayoutListener {
                // Hide the bottom panel while the soft keyboard covers part of the window
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                // When the visible frame ends above the root's bottom edge, something such as the
                // keyboard is covering the window, so the panel is hidden until the frame reaches
                // the full height again.
                bottomContainer.isVisible = rect.bottom >= rootView.height
            }

            bottomContainer.setOnApplyWindowInsetsListener { view, insets ->
                view.updatePadding(bottom = insets.systemWindowInsetBottom)
                insets
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.selectTab(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Tabs show their panels: the main tabs the font and style panels, the style tabs theirs.
            tabLayout.addOnTabSelectedListener(InputStateListener(this@EditorTextInputActivity, 0))
            styleTabLayout.addOnTabSelectedListener(InputStateListener(this@EditorTextInputActivity, 1))

            // Runs after the listeners above are attached, so they react to the initial tab; an
            // out-of-range index returns null and selects nothing, and selecting an already
            // selected tab is reported as a reselection, which the anonymous listener ignores.
            tabLayout.getTabAt(intent.getIntExtra("tab_position", 0))?.select()

            fontController.setCallbacks(PremiumDialogCallback(this@EditorTextInputActivity))

            // A four-row grid that scrolls horizontally, so fonts fill columns of four.
            fontRecyclerView.layoutManager =
                GridLayoutManager(this@EditorTextInputActivity, 4, RecyclerView.HORIZONTAL, false)

            fontRecyclerView.run {
                setItemSpacingDp(8)
                setController(fontController)
            }

            styleTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.selectStyleTab(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            lineSpacingSlider.addOnChangeListener(Slider.OnChangeListener { _, value, _ ->
                viewModel.setLineSpacing(value)
            })

            // The label shows the value truncated to an integer, for example 12.7 is shown as 12.
            warpSlider.setLabelFormatter { it.toInt().toString() }

            warpSlider.addOnChangeListener { _, value, _ ->
                viewModel.setWarp(value)
            }

            colorPickerButton.setOnClickListener {
                showColorPicker()
            }

            doneButton.setOnClickListener {
                viewModel.addText(editText.text.toString())
                finish()
            }

            alignButton.setOnClickListener {
                viewModel.toggleAlignment()
            }

            letterSpacingSlider.addOnChangeListener { _, value, _ ->
                viewModel.setLetterSpacing(value)
            }

            boldButton.setOnClickListener {
                // The toggle's own selected state is the source of truth; it flips first and then
                // the new value is sent to the view model.
                it.isSelected = !it.isSelected
                viewModel.setBold(it.isSelected)
            }

            italicButton.setOnClickListener {
                it.isSelected = !it.isSelected
                viewModel.setItalic(it.isSelected)
            }

            underlineButton.setOnClickListener {
                it.isSelected = !it.isSelected
                viewModel.setUnderline(it.isSelected)
            }

            verticalButton.setOnClickListener {
                it.isSelected = !it.isSelected
                viewModel.setVerticalText(it.isSelected)
            }

            outlineColorRecyclerView.run {
                setItemSpacingDp(8)
                setController(outlineColorController)
            }

            outlineWidthSlider.addOnChangeListener { _, value, _ ->
                viewModel.setOutlineWidth(value)
            }

            outlineOpacitySlider.addOnChangeListener { _, value, _ ->
                viewModel.setOutlineOpacity(value)
            }
            glowColorRecyclerView.run {
                setItemSpacingDp(8)
                setController(glowColorController)
            }
            glowSizeSlider.addOnChangeListener { _, value, _ -> viewModel.setGlowSize(value) }
            glowOpacitySlider.addOnChangeListener { _, value, _ -> viewModel.setGlowOpacity(value) }
            glowSpreadSlider.addOnChangeListener { _, value, _ ->
                viewModel.setGlowSpread(value)
            }

            opacitySlider.addOnChangeListener { _, value, _ ->
                viewModel.setOpacity(value)
            }

            // The keyboard is raised only when the screen opens on the first tab, where the text
            // field is used; other tabs open without it.
            if(intent.getIntExtra("tab_position", 0) == 0){
                lifecycleScope.launch {
                    editText.requestFocus()
                    WindowCompat.getInsetsController(window, editText).show(WindowInsetsCompat.Type.ime())
                }
            }

        }
        binding.clearButton.setOnClickListener {
            // Only the field is cleared; the view model keeps its text until Done stores a new
            // one.
            binding.editText.setText("")
        }
        ContextRunner.launchOnLifecycle(this) {
            // Each emitted font list replaces the font controller's data.
            viewModel.fonts.collect { fontController.setData(it) }
        }
        ContextRunner.launchOnLifecycle(this) {
            // Keeps the highlight in the text color list in step with the view model's selected
            // color.
            viewModel.selectedColor.collect { colorController.selectedColor = it }
        }
    }

    /** Shows [state] on the style controls: the toggles and the selected colors of each list. */
    fun updateUi(state: TextEditorUiState) {
        binding.boldButton.isSelected = state.isBold
        binding.italicButton.isSelected = state.isItalic
        binding.underlineButton.isSelected = state.isUnderline
        // Each of the three color lists gets its own highlight from the matching field of the
        // state.
        colorController.selectedColor = state.textColor
        outlineColorController.selectedColor = state.strokeColor
        glowColorController.selectedColor = state.shadowColor
    }
}
