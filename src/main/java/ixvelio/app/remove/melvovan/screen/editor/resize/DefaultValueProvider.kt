package ixvelio.app.remove.melvovan.screen.editor.resize

import galtavik.ui.EditorScreenState
import galtavik.ui.MaskStrengthFilter
import galtavik.ui.SecondaryEditorState

/**
 * Makes the AI skin editor's live preview filters, each made once by the screen's lazies: kind 3
 * the acne filter, kind 4 the whitening filter.
 */
class DefaultValueProvider(private val kind: Int) : () -> MaskStrengthFilter {
    override fun invoke(): MaskStrengthFilter = when (kind) {
        3 -> EditorScreenState()
        else -> SecondaryEditorState()
    }
}
