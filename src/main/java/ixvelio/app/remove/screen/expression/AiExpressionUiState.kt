/*
 * Immutable state for the expression screen: the style list, faces, each face's chosen style,
 * edited faces keyed by UUID, the current selection, and loading, failure, progress and error
 * flags. Every field has a default, so AiExpressionUiState() is an empty, non-pro, idle state.
 * Changes are made by copying, either through Kotlin's own copy or through the static
 * copy$default, which uses a bitmask to choose, field by field, between the old value and a new
 * one.
 */
package ixvelio.app.remove.screen.expression

import events.ExportErrorEvent
import ixvelio.app.remove.data.AIExpressionStyle
import java.util.UUID

/**
 * equals, hashCode, toString and the componentN functions use only these eleven constructor
 * fields, so the body property styleToFaces is left out of them.
 */
data class AiExpressionUiState(
    @JvmField val isProUser: Boolean = false,
    @JvmField val styles: List<AIExpressionStyle> = emptyList(),
    @JvmField val faces: List<AiExpressionFace> = emptyList(),
    @JvmField val faceStyles: Map<AiExpressionFace, AIExpressionStyle?> = emptyMap(),
    @JvmField val editedFaces: Map<UUID, AiExpressionFace?> = emptyMap(),
    @JvmField val selectedFace: AiExpressionFace? = null,
    @JvmField val selectedStyle: AIExpressionStyle? = null,
    @JvmField val isLoadingStyle: Boolean = false,
    @JvmField val isLoadStyleFailed: Boolean = false,
    @JvmField val progressLoading: ExportErrorEvent? = null,
    @JvmField val hasError: Boolean = false
) {
    /** The style chosen for each face, under the name the Java callers read ([faceStyles]). */
    @JvmField val styleToFaces: Map<AiExpressionFace, AIExpressionStyle?> = faceStyles

    companion object {
        /**
         * The data-class copy with defaults in the static form the decompiled Java callers use: each bit of [mask]
         * that is set (bit 0 = isProUser ... bit 10 = hasError) keeps [state]'s own value instead of the argument.
         */
        @JvmStatic
        @Suppress("FunctionName", "UNCHECKED_CAST")
        fun `copy$default`(
            state: AiExpressionUiState,
            isProUser: Boolean,
            styles: List<*>?,
            faces: List<*>?,
            faceStyles: Map<*, *>?,
            editedFaces: Map<*, *>?,
            selectedFace: AiExpressionFace?,
            selectedStyle: AIExpressionStyle?,
            isLoadingStyle: Boolean,
            isLoadStyleFailed: Boolean,
            progressLoading: ExportErrorEvent?,
            hasError: Boolean,
            mask: Int,
        ): AiExpressionUiState {
            // Tests one bit of mask. For example, mask = 5 (binary 101) keeps state's isProUser
            // and faces and takes every other field from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // When a collection's bit is clear, its argument must be non-null, because casting
            // null to a non-null List or Map throws. Mask 0 takes every argument, and mask 2047
            // (all eleven bits set) returns a copy equal to state.
            return state.copy(
                isProUser = if (keep(0)) state.isProUser else isProUser,
                styles = if (keep(1)) state.styles else styles as List<AIExpressionStyle>,
                faces = if (keep(2)) state.faces else faces as List<AiExpressionFace>,
                faceStyles = if (keep(3)) state.faceStyles else faceStyles as Map<AiExpressionFace, AIExpressionStyle?>,
                editedFaces = if (keep(4)) state.editedFaces else editedFaces as Map<UUID, AiExpressionFace?>,
                selectedFace = if (keep(5)) state.selectedFace else selectedFace,
                selectedStyle = if (keep(6)) state.selectedStyle else selectedStyle,
                isLoadingStyle = if (keep(7)) state.isLoadingStyle else isLoadingStyle,
                isLoadStyleFailed = if (keep(8)) state.isLoadStyleFailed else isLoadStyleFailed,
                progressLoading = if (keep(9)) state.progressLoading else progressLoading,
                hasError = if (keep(10)) state.hasError else hasError,
            )
        }
    }
}
