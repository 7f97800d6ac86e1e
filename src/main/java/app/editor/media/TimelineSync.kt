/*
 * Keeps Compose state for a player's display size and cover visibility. waitForReady publishes
 * both values once and then registers ActionHandler kind 0 through C_2.f, and that handler later
 * updates sizeState, visibleState and periodUid from event flags.
 */
package app.editor.media

import A2.B
import A2.K_2
import A2.e0
import A2.i0
import W9.m_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import app.passport.ui3.g_2
import qc.C_2
import t2.J_2
import t2.a
import t2.b
import t2.c
import t2.e_2

/**
 * Tracks the player's display size and whether the preview is covered.
 *
 * @param keepVisible When true, the current cover state is kept while the
 *                    player has no tracks or is removed.
 */
class TimelineSync(val keepVisible: Boolean) {

    /**
     * ActionHandler kind 0 sets this to the period it last saw with tracks and clears it when that
     * period leaves the timeline.
     */
    var periodUid: Any? = null
        set(value) { field = value }

    /**
     * Starts true and is set to false by ActionHandler kind 0 on flag 26.
     */
    val visibleState: MutableState<Boolean> = mutableStateOf(true)

    val sizeState: MutableState<g_2?> = mutableStateOf(null)

    /**
     * Publishes the current size and cover state, then keeps listening to the player's events.
     */
    suspend fun waitForReady(feature: J_2?) : Any? {
        sizeState.value = currentSize(feature)
        updateVisibility(feature)

        if (feature != null) {
            // The handler captures this instance and the same feature, so its events update this
            // object's state.
            C_2.f(feature, ActionHandler(0, this, feature))
        }
        return Unit
    }

    fun updateVisibility(feature: J_2?) {
        if (feature != null) {
            val base = feature as e_2
            val hasTracks = base.c(30) && !(feature as K_2).B().a.isEmpty()
            // This method only ever sets visibleState to true and never clears it.
            if (!keepVisible && !hasTracks) {
                visibleState.value = true
            }
            if (hasTracks && (!base.c(30) || !(base as K_2).B().a(2))) {
                visibleState.value = true
            }
        } else {
            // With no player it becomes true unless keepVisible is set, in which case it keeps its
            // value.
            visibleState.value = visibleState.value || !keepVisible
        }
    }

    companion object {
        fun currentSize(feature: J_2?): g_2? {
            if (feature == null) return null
            val state = feature as K_2
            state.e0()
            val frameWidth = state.i0.a.toFloat()
            state.e0()
            val frameHeight = state.i0.b.toFloat()
            var dims = Size(frameWidth, frameHeight)

            // A zero width or height yields null rather than a size.
            if (dims.width == 0f || dims.height == 0f) return null

            state.e0()
            val displayScale = state.i0.c
            val scale = displayScale.toDouble()
            // A non-unity c changes one axis only: on 1920x1080, c 2.0 gives 1920x540 and c 0.5
            // gives 960x1080.
            if (scale < 1.0) {
                dims = dims.copy(width = dims.width * displayScale)
            } else if (scale > 1.0) {
                dims = dims.copy(height = dims.height / displayScale)
            }

            return dims
        }
    }
}
