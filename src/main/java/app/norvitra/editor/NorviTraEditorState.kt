/*
 * Immutable snapshot of one edit: the chosen background and item, each optional, plus transform
 * info for the profile and cloth layers.
 */
package app.norvitra.editor

import ixvelio.app.remove.norvitra.data.LorvaRa
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

data class NorviTraEditorState(
    val background: LorvaRa?,
    val lorvaRa: LorvaRa?,
    val profileTransformInfo: NorviTraLayerTransformInfo,
    val clothTransformInfo: NorviTraLayerTransformInfo,
)
