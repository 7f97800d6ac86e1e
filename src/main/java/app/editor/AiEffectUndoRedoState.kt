package app.editor

import android.net.Uri
import app.billing.EditorSelection
import ixvelio.app.remove.data.AiEffectStyle

/**
 * Trạng thái undo/redo của hiệu ứng AI.
 *
 * @property inputUri URI của ảnh gốc đang được AI xử lý.
 * @property selectedStyle Phong cách hiệu ứng AI đang được chọn.
 * @property aiEffectResult Trạng thái của tác vụ tạo hiệu ứng AI.
 */
data class AiEffectUndoRedoState(
    val inputUri: Uri?,
    val selectedStyle: AiEffectStyle?,
    val aiEffectResult: EditorSelection,
)
