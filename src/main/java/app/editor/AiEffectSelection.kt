package app.editor

import ixvelio.app.remove.data.AiEffectStyle

/**
 * The AI effect menu's pick under the name its "none" click uses: a null style clears the effect
 * and puts the picture without it back into the editor ([EditorViewModel.selectAiStyle]).
 */
fun EditorViewModel.selectEffect(style: AiEffectStyle?) = selectAiStyle(style)
