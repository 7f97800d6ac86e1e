/*
 * Holds the editing state of the add-text screen. It seeds a TextEditorUiState from the
 * EditorTextStyle saved under "text_style", lets the screen change one field at a time through
 * small setters, and merges the result back into an EditorTextStyle in getStyle. Style fields live
 * in uiState, while tab positions, warp, vertical layout and the confirmed text sit in separate
 * flows that getStyle does not read. A static colour palette and a fixed font list feed the
 * pickers. Construction throws if the saved style is absent, so the caller must place it in the
 * saved state before the view model is created.
 */
package ixvelio.app.remove.screen.editor.addtext

import Y0.To.FjtM
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class AddTextViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Emits the fixed font list once; collectors see an empty list until the flow has been started
     * by a subscriber.
     */
    val fontItems: StateFlow<List<FontItem>>
    val uiState: MutableStateFlow<TextEditorUiState>

    companion object {
        @JvmStatic
        fun buildColorPalette(): List<String> {
            // Returns a new list of 20 colour strings on each call, in picker order; most are
            // "#RRGGBB" literals and one comes from a constant defined elsewhere.
            return listOf(
                "#000000",
                "#FFFFFF",
                "#967BB6",
                "#9B4F96",
                FjtM.YsqrBdVBaAxNplf,
                "#FFC0CB",
                "#FFDAB9",
                "#FF7F50",
                "#FFA07A",
                "#FFD700",
                "#FFFF00",
                "#7FFF00",
                "#00FF00",
                "#008000",
                "#008080",
                "#0000FF",
                "#4B0082",
                "#DDA0DD",
                "#FF0000",
                "#5E17EB"
            )
        }
    }

    init {
        // WhileSubscribed(5000) keeps the upstream alive five seconds after the last collector
        // leaves, so a quick resubscribe, such as after a rotation, reuses the cached list instead
        // of restarting the flow.
        fontItems = flow {
            // defaultFontItem leads the list. Each other entry uses the one-argument FontItem
            // constructor, so it shows "Aa" at size 24 in its font. Entries keep the order written
            // here.
            emit(
                listOf(
                    defaultFontItem,
                    FontItem(2131296284),
                    FontItem(2131296283),
                    FontItem(2131296259),
                    FontItem(2131296260),
                    FontItem(2131296261),
                    FontItem(2131296266),
                    FontItem(2131296263),
                    FontItem(2131296294),
                    FontItem(2131296264),
                    FontItem(2131296262),
                    FontItem(2131296278),
                    FontItem(2131296277),
                    FontItem(2131296295),
                    FontItem(2131296309),
                    FontItem(2131296291),
                    FontItem(2131296296),
                    FontItem(2131296297),
                    FontItem(2131296299),
                    FontItem(2131296304),
                    FontItem(2131296306),
                    FontItem(2131296303),
                    FontItem(2131296305),
                    FontItem(2131296310)
                )
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList()
        )
        // A missing entry ends construction with IllegalArgumentException, so uiState is never
        // built without a style.
        val row = savedStateHandle.get<EditorTextStyle>("text_style")
        row ?: throw IllegalArgumentException("Required value was null.")
        uiState = MutableStateFlow(TextEditorUiState(row))
    }

    fun setTextAlignment(alignment: EditorTextAlignment) {
        // update retries its lambda in a compare-and-set loop, so a concurrent change to another
        // field is not lost; each setter in this class that touches uiState replaces exactly one
        // field this way.
        uiState.update { current -> current.copy(textAlignment = alignment) }
    }

    fun setShadowColor(color: String?) {
        uiState.update { current -> current.copy(shadowColor = color) }
    }

    fun setStrokeColor(color: String?) {
        uiState.update { current -> current.copy(strokeColor = color) }
    }

    /**
     * Like the shadow and stroke setters, null clears the text color.
     */
    fun setTextColor(color: String?) {
        uiState.update { current -> current.copy(textColor = color) }
    }

    /** The font list under the name the input screen collects. */
    val fonts: StateFlow<List<FontItem>>
        get() = fontItems

    /** The text colour currently chosen, for the colour row's highlight. */
    val selectedColor: Flow<String?>
        get() = uiState.map { it.textColor }.distinctUntilChanged()

    /** Open tab of the input screen (text, font, style) and of its style panel. */
    val selectedTab = MutableStateFlow(0)
    val selectedStyleTab = MutableStateFlow(0)

    /** Warp and vertical layout are kept beside the style; the layer style carries no field for them. */
    val warp = MutableStateFlow(0f)
    val isVerticalText = MutableStateFlow(false)

    /** The text the user confirmed with Done; null until then. */
    val addedText = MutableStateFlow<String?>(null)

    fun setFont(fontId: Int) {
        uiState.update { it.copy(selectedFont = fontId) }
    }

    fun selectTab(position: Int) {
        selectedTab.value = position
    }

    fun selectStyleTab(position: Int) {
        selectedStyleTab.value = position
    }

    fun addText(text: String) {
        // Replaces any earlier text; assigning a string equal to the current one does not notify
        // collectors.
        addedText.value = text
    }

    /** Cycles the alignment left, centre, right and back to left. */
    fun toggleAlignment() {
        // The when is exhaustive over the three values, so adding an enum constant stops this from
        // compiling until the new value is given a successor. Example: CENTER becomes RIGHT.
        val next = when (uiState.value.textAlignment) {
            EditorTextAlignment.LEFT -> EditorTextAlignment.CENTER
            EditorTextAlignment.CENTER -> EditorTextAlignment.RIGHT
            EditorTextAlignment.RIGHT -> EditorTextAlignment.LEFT
        }
        setTextAlignment(next)
    }

    fun setLineSpacing(value: Float) {
        // Slider values are truncated toward zero when stored, e.g. 1.9f becomes 1 and -0.5f
        // becomes 0; setLetterSpacing does the same.
        uiState.update { it.copy(lineHeight = value.toInt()) }
    }

    fun setLetterSpacing(value: Float) {
        uiState.update { it.copy(spacing = value.toInt()) }
    }

    fun setWarp(value: Float) {
        // Warp is stored as given, with no range check, and is not copied into the style returned
        // by getStyle.
        warp.value = value
    }

    fun setBold(isBold: Boolean) {
        uiState.update { it.copy(isBold = isBold) }
    }

    fun setItalic(isItalic: Boolean) {
        uiState.update { it.copy(isItalic = isItalic) }
    }

    fun setUnderline(isUnderline: Boolean) {
        uiState.update { it.copy(isUnderline = isUnderline) }
    }

    /**
     * The toggle methods pass the given flag straight through; they do not invert the current
     * value.
     */
    fun toggleBold(isBold: Boolean) = setBold(isBold)

    fun toggleItalic(isItalic: Boolean) = setItalic(isItalic)

    fun toggleUnderline(isUnderline: Boolean) = setUnderline(isUnderline)

    fun toggleStrike(isStrikeThrough: Boolean) {
        uiState.update { it.copy(isStrikeThrough = isStrikeThrough) }
    }

    fun setVerticalText(isVertical: Boolean) {
        isVerticalText.value = isVertical
    }

    fun setOpacity(value: Float) {
        uiState.update { it.copy(textOpacity = value) }
    }

    /**
     * Outline width is stored in strokeSize, and outline opacity in strokeOpacity.
     */
    fun setOutlineWidth(value: Float) {
        uiState.update { it.copy(strokeSize = value) }
    }

    fun setOutlineOpacity(value: Float) {
        uiState.update { it.copy(strokeOpacity = value) }
    }

    /**
     * The glow controls write the shadow fields: size goes to shadowBlur, opacity to
     * shadowOpacity, and spread to shadowDistance.
     */
    fun setGlowSize(value: Float) {
        uiState.update { it.copy(shadowBlur = value) }
    }

    fun setGlowOpacity(value: Float) {
        uiState.update { it.copy(shadowOpacity = value) }
    }

    fun setGlowSpread(value: Float) {
        uiState.update { it.copy(shadowDistance = value) }
    }

    /** The edited style, keeping the id of the style the screen was opened with. */
    fun getStyle(): EditorTextStyle {
        // One snapshot of uiState is read, so every copied field comes from the same state.
        val state = uiState.value
        // Starts from the saved style so that fields the UI state lacks keep their loaded values;
        // shadowAngle is written back as loaded because no method here changes it.
        val original = savedStateHandle.get<EditorTextStyle>("text_style") ?: EditorTextStyle()
        return original.copy(
            selectedFont = state.selectedFont,
            textColor = state.textColor,
            spacing = state.spacing,
            lineHeight = state.lineHeight,
            textAlignment = state.textAlignment,
            isBold = state.isBold,
            isItalic = state.isItalic,
            isUnderline = state.isUnderline,
            isStrikeThrough = state.isStrikeThrough,
            textOpacity = state.textOpacity,
            strokeColor = state.strokeColor,
            strokeOpacity = state.strokeOpacity,
            strokeSize = state.strokeSize,
            shadowColor = state.shadowColor,
            shadowOpacity = state.shadowOpacity,
            shadowBlur = state.shadowBlur,
            shadowAngle = state.shadowAngle,
            shadowDistance = state.shadowDistance,
        )
    }
}
