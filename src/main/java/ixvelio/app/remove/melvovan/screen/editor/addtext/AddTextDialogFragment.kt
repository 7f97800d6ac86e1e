/*
 * Shows a full-screen text editor dialog where the user types text and picks a style, then hands
 * the text and style to the parent fragment manager as a fragment result. selectedStyle is kept in
 * the fragment arguments and is the one state that the slider, alignment buttons and both style
 * lists update. finishEditing reads it when the dialog closes. The first few cached styles sit in
 * a horizontal row and the whole cache sits in a four-column grid, and openAllStyle chooses which
 * one is visible. See-all disables the text field and shows the grid, and a grid pick returns to
 * the row and the editable field.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import analytics.AnalyticsHolder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import arguments.fragmentArgument
import com.google.android.material.slider.Slider
import databinding.AddTextBinding
import defaults.AddTextDefaults
import fonts.setFontInfo
import fonts.setStyle
import kotlin.math.min
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextDialogFragment : DialogFragment() {
    lateinit var binding: AddTextBinding
    /**
     * Copy of the shared cache's styles, built on first use; both lists and selectedStyle's
     * default read from it.
     */
    private val items by lazy { cache.getList().toMutableList() }
    val controller by lazy { AddTextController() }

    private val allStyleController by lazy { AddTextAllStyleController() }

    /**
     * Set true by see-all and false after a grid pick; it is stored under "open_all_style", and
     * when it is true at view creation the grid is shown at once instead of the editor.
     */
    private var openAllStyle: Boolean by fragmentArgument(false, "open_all_style")

    /**
     * Read under the same "text_style" key that newInstance writes; the default is the first
     * cached style with empty text and a size of 40.
     */
    var selectedStyle: TextItem by fragmentArgument(items.first().copy(text = "", textSize = 40f), "text_style")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddTextBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With no dialog there is no window to size, so the method stops here.
        val dialog = dialog ?: return
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Reapplied with the current style's background once the window has been made full-screen.
        setWindowBackgroundColor(selectedStyle.backgroundColor)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        android.support.v4.media.session.a_2.P(binding.toolbar)
        android.support.v4.media.session.a_2.O(binding.layoutBottom, 8.0f)
        com.bumptech.glide.c_2.M(binding.tvCancel) {
            finishEditing()
        }
        com.bumptech.glide.c_2.M(binding.tvDone) {
            // Done copies the typed text into selectedStyle first, because finishEditing sends
            // selectedStyle as it is and skips it when its text is blank.
            selectedStyle = selectedStyle.copy(text = editText.text.toString())
            finishEditing()
        }
        com.bumptech.glide.c_2.M(binding.btnClear) {
            editText.text.clear()
        }
        com.bumptech.glide.c_2.M(binding.btnAlignCenter) {
            setGravity(Gravity.CENTER)
        }
        com.bumptech.glide.c_2.M(binding.btnAlignStart) {
            setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }
        com.bumptech.glide.c_2.M(binding.btnAlignEnd) {
            setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        }

        // Also fires for the value set further down, which keeps the field's size and
        // selectedStyle.textSize equal to the slider; setTextSize with a bare float is in sp.
        binding.sliderTextSize.addOnChangeListener { _, value, _ ->
            editText.setTextSize(value)
            selectedStyle = selectedStyle.copy(textSize = value)

        }

        binding.sliderTextSize.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(s: Slider) {
                }

                override fun onStopTrackingTouch(s: Slider) {
                }
            }
        )
        // Done and Cancel are enabled only while the field has focus and holds more than
        // whitespace.
        editText.setOnFocusChangeListener { _, b ->
            binding.tvDone.isEnabled = editText.text.isNotBlank() && b
            binding.tvCancel.isEnabled = editText.text.isNotBlank() && b
        }
        // Enables or disables both buttons on every edit, regardless of focus.
        editText.addTextChangedListener {
            val isLetter = editText.text.isNotBlank()
            binding.tvDone.isEnabled = isLetter
            binding.tvCancel.isEnabled = isLetter

        }
        binding.rvStyles.setItemSpacingDp(8)
        // The row shows at most the first nine styles: 20 cached styles give 9 tiles, and 5 give
        // 5.
        controller.setItems(items.subList(0, min(9, items.size)))
        controller.setSelectedId(selectedStyle.id)
        // A row pick restyles the text in place, and the row stays visible.
        controller.setCallbacks { item ->
            applySelectedStyle(item)
        }
        controller.setSeeAllCallback {
            openAllStyle = true
            finishEditing()
        }
        binding.rvStyles.setController(controller)
        binding.rvAllStyles.setItemSpacingDp(8)
        binding.rvAllStyles.setLayoutManager(GridLayoutManager(requireContext(), 4))
        allStyleController.setItems(items)
        allStyleController.setSelectedId(selectedStyle.id)
        // A grid pick restyles the text and clears the flag; editorUiState then hides the grid,
        // shows the row and gives focus back to the re-enabled field.
        allStyleController.setCallbacks { item ->
            applySelectedStyle(item)
            openAllStyle = false
            lifecycleScope.launch {
                editorUiState()
            }
        }
        binding.rvAllStyles.setController(allStyleController)

        editText.setStyle(selectedStyle)
        val currentColor = selectedStyle.textColor
        editText.setTextColor(currentColor)
        // The hint uses the text colour with its alpha set to 85 out of 255.
        editText.setHintTextColor(ColorUtils.setAlphaComponent(currentColor, 85))
        // The Material Slider rejects a value outside its range, so the range is widened to fit: a
        // size of 120 against an upper end of 100 raises valueTo to 120.
        if (selectedStyle.textSize > binding.sliderTextSize.valueTo) {
            binding.sliderTextSize.valueTo = selectedStyle.textSize

        } else if (selectedStyle.textSize < binding.sliderTextSize.valueFrom) {
            binding.sliderTextSize.valueFrom = selectedStyle.textSize
        }
        // Setting the value runs the change listener above, which sizes the field.
        binding.sliderTextSize.value = selectedStyle.textSize

        setGravity(selectedStyle.gravity)
        setWindowBackgroundColor(selectedStyle.backgroundColor)
        // When reopened with the flag set, the dialog goes straight to the disabled field and the
        // full grid.
        if (openAllStyle) {
            finishEditing()
        } else {
            lifecycleScope.launch {
                editorUiState()
            }
        }
        AnalyticsHolder.getAnalytics().logEvent("SNAP_BG_TEXT_EDITOR_LAUNCH", Bundle())
    }

    /**
     * Applies the alignment to the field and marks the matching button. Start and end compare the
     * relative horizontal bits, so a plain LEFT or RIGHT gravity selects neither, while center
     * must equal Gravity.CENTER exactly.
     */
    fun setGravity(gravity: Int) {
        editText.gravity = gravity
        binding.btnAlignStart.isSelected = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START
        binding.btnAlignCenter.isSelected = gravity == Gravity.CENTER
        binding.btnAlignEnd.isSelected = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END
        // Puts the caret at the end of the text after realigning.
        editText.setSelection(editText.text.length)
    }


    /**
     * Runs for Cancel, Done and see-all alike; the field is disabled before either branch, and
     * only editorUiState enables it again.
     */
    fun finishEditing() {
        com.bumptech.glide.e_2.A(editText)
        editText.clearFocus()
        editText.isEnabled = false
        lifecycleScope.launch {
            // See-all shows the full style grid; Done and Cancel hand the text and its style to the
            // editor (a text left blank adds nothing) and close the dialog.
            if (openAllStyle) {
                expandItems()
            } else {
                if (selectedStyle.text.isNotBlank()) {
                    // The result is keyed "AddTextDialogFragment" and carries selectedStyle under
                    // "text_style".
                    parentFragmentManager.setFragmentResult("AddTextDialogFragment", Bundle().apply { putParcelable("text_style", selectedStyle) })
                }
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun expandItems() {
        binding.rvStyles.visibility = View.GONE
        binding.rvAllStyles.visibility = View.VISIBLE
    }


    private fun editorUiState() {
        binding.rvAllStyles.visibility = View.GONE
        binding.rvStyles.visibility = View.VISIBLE
        editText.isEnabled = true
        editText.requestFocus()
    }

    fun applySelectedStyle(item: TextItem) {
        // Keeps the current size and the field's alignment, and takes every other field from the
        // picked item, its id included; both controllers then get that id so the row and the grid
        // mark the same tile.
        selectedStyle = item.copy(textSize = selectedStyle.textSize, gravity = editText.gravity)
        controller.setSelectedId(selectedStyle.id)
        allStyleController.setSelectedId(selectedStyle.id)
        // Uppercases the current text once; picking a style without allCaps later leaves the text
        // uppercase.
        if (item.allCaps) {
            editText.setText(editText.text.toString().uppercase())
        }
        val currentColor = item.textColor
        editText.setTextColor(currentColor)
        editText.setHintTextColor(ColorUtils.setAlphaComponent(currentColor, 85))
        editText.setFontInfo(item.font, item.textStyle)
        editText.letterSpacing = item.characterSpacing
        setWindowBackgroundColor(item.backgroundColor)
    }

    override fun getTheme(): Int = 2132083418

    /**
     * ColorDrawable.setAlpha scales the colour's own alpha rather than replacing it: an opaque
     * colour ends at 200, and one at alpha 128 ends at about 100. The window is asserted non-null,
     * so this must run only while the dialog exists.
     */
    fun setWindowBackgroundColor(@ColorInt color: Int) {
        val window = dialog?.window!!
        window.setBackgroundDrawable(ColorDrawable(color).apply {
            alpha = 200
        })
    }



    val editText: EditText get() = binding.edtText

    /** The text field, under the name the text size slider listener uses. */
    val textView: EditText get() = editText
    companion object {
        /**
         * One cache shared by every instance of the dialog.
         */
        @JvmField
        val cache = AddTextDefaults(20)

        /**
         * A dialog for new text (no [textItem]) or for editing [textItem], whose style and text it
         * starts from; [isRotation] is kept in the arguments for the caller.
         */
        @JvmStatic
        fun newInstance(isRotation: Boolean, textItem: TextItem?): AddTextDialogFragment =
            AddTextDialogFragment().apply {
                // Without textItem no "text_style" entry is written, so selectedStyle falls back
                // to its default.
                arguments = Bundle().apply {
                    putBoolean("is_rotation", isRotation)
                    if (textItem != null) putParcelable("text_style", textItem)
                }
            }
    }
}
