package picker

import android.content.Context
import android.os.Trace
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.x0_2
import collectors.StateCollector
import flows.FlowMapper
import app.media.gallery.SnapAsset
import oc.D0_2
import rc.B0_2
import rc.o0_2
import snapshots.StateReader

class AssetThumbnailPainter(
    val context: Context,
    val sizeType: ThumbnailSize
) : w0.b_2(), x0_2 {
    var scope: tc.c_2? = null
    var currentPainter: w0.b_2? = null
    var onStateChanged: ((PainterState) -> Unit)? = null
    val sizeState: B0_2 = o0_2.c(q0.g_2(0L))
    val painterState: androidx.compose.runtime.a0_2 = androidx.compose.runtime.v_2.w(null)
    val alpha: I0_2 = androidx.compose.runtime.v_2.s(1.0f)
    val colorFilter: androidx.compose.runtime.a0_2 = androidx.compose.runtime.v_2.w(null)

    var state: PainterState = EmptyState

    val stateHolder: androidx.compose.runtime.a0_2 = androidx.compose.runtime.v_2.w(state)

    val extra: androidx.compose.runtime.a0_2 = androidx.compose.runtime.v_2.w(null)

    override fun applyAlpha(f: Float): Boolean {
        alpha.floatValue = f
        return true
    }

    override fun onRemembered() {
        Trace.beginSection("AssetThumbnailPainter.onRemembered")
        try {
            // Creating the scope only when none exists makes repeated calls no-ops until
            // onAbandoned() or onForgotten() clears it.
            if (scope == null) {
                val job: D0_2 = oc.G_2.e()
                val coroutineScopeHolder = oc.G_2.b(Rb.H_2.A(job, (tc.m_2.a as pc.e_2).immediate))
                scope = coroutineScopeHolder

                (currentPainter as? x0_2)?.onRemembered()

                // Starts the single long-lived collector for this painter; it runs until the scope
                // is cancelled.
                oc.G_2.y(
                    coroutineScopeHolder,
                    null,
                    null,
                    {
                        val snapshots: rc.j0_2 =
                            androidx.compose.runtime.v_2.B(StateReader(this@AssetThumbnailPainter, 14))
                        val assets = FlowMapper(snapshots, 3)
                        // only the latest requested asset keeps loading, on the IO dispatcher
                        val states: sc.i_2 =
                            o0_2.x(
                                assets,
                                rc.M_2(
                                    { item: SnapAsset ->
                                        oc.G_2.L(vc.d_2.b) {
                                            // Each emitted asset is loaded by a fresh
                                            // LoadThumbnailCoroutine, which reports LoadingState
                                            // through updateState before finishing.
                                            LoadThumbnailCoroutine(this@AssetThumbnailPainter, item).loadThumbnail()
                                        }
                                    },
                                    null
                                )
                            )
                        // Every state the loads produce is pushed back into this painter by the
                        // collector.
                        states.collect(StateCollector(this@AssetThumbnailPainter, 2))
                    },
                    3
                )
            }
        } finally {
            Trace.endSection()
        }
    }

    override fun onAbandoned() {
        // Cancel before clearing the field so the running collector stops and a later onRemembered()
        // starts a new one.
        scope?.let { oc.G_2.j(it, null) }
        scope = null
        (currentPainter as? x0_2)?.onAbandoned()
    }

    override fun onForgotten() {
        // Same teardown as onAbandoned(): the scope is cancelled and cleared so a later
        // onRemembered() can start over.
        scope?.let { oc.G_2.j(it, null) }
        scope = null
        (currentPainter as? x0_2)?.onForgotten()
    }

    override fun applyColorFilter(m: r0.m_2?): Boolean {
        colorFilter.value = m
        return true
    }

    // falls back to an unspecified size while nothing is shown
    override val intrinsicSize: Size get() = (painterState.value as w0.b_2?)?.intrinsicSize ?: q0.g_2(9205357640488583168L)

    override fun DrawScope.onDraw() {
        val canvasScope = this
        // The current draw size is stored on every draw, before the inner painter draws.
        sizeState.value = canvasScope.size
        val drawAlpha = alpha.floatValue
        val drawColorFilter = colorFilter.value as r0.m_2?
        (painterState.value as w0.b_2?)?.run {
            canvasScope.draw(
            canvasScope.size,
            drawAlpha,
            drawColorFilter
        ) }
    }

    /**
     * Fields change in a fixed order: state and stateHolder first, then the painter, then the
     * callback.
     */
    fun updateState(newState: PainterState) {
        val oldState = state
        state = newState
        stateHolder.value = newState
        // Only a success that follows loading, empty or error is wrapped in PainterAdapter; any
        // other state uses its own icon().
        val newPainter = when {
            newState is SuccessState && (oldState is LoadingState || oldState is EmptyState || oldState is PickerError) -> PainterAdapter(newState.painter)
            else -> null
        } ?: newState.icon()
        currentPainter = newPainter
        painterState.value = newPainter

        // Lifecycle calls are forwarded only while this painter is active (scope set) and the
        // painter object actually changed.
        if (scope != null && oldState.icon() !== newState.icon()) {
            (oldState.icon() as? x0_2)?.onForgotten()
            (newState.icon() as? x0_2)?.onRemembered()
        }

        // The callback runs last, so listeners see the new painter already installed.
        onStateChanged?.invoke(newState)
    }

}
