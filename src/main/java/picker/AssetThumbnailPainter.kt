package picker

import android.content.Context
import android.os.Trace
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

    override fun a(f: Float) {
        alpha.m(f)
    }

    override fun b() {
        Trace.beginSection("AssetThumbnailPainter.onRemembered")
        try {
            // Creating the scope only when none exists makes repeated calls no-ops until c() or
            // d() clears it.
            if (scope == null) {
                val job: D0_2 = oc.G_2.e()
                val coroutineScopeHolder = oc.G_2.b(Rb.H_2.A(job, (tc.m_2.a as pc.e_2).e))
                scope = coroutineScopeHolder

                (currentPainter as? x0_2)?.b()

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

    override fun c() {
        // Cancel before clearing the field so the running collector stops and a later b() starts a
        // new one.
        scope?.let { oc.G_2.j(it, null) }
        scope = null
        (currentPainter as? x0_2)?.c()
    }

    override fun d() {
        // Same teardown as c(): the scope is cancelled and cleared so a later b() can start over.
        scope?.let { oc.G_2.j(it, null) }
        scope = null
        (currentPainter as? x0_2)?.d()
    }

    override fun e(m: r0.m_2?) {
        colorFilter.value = m
    }

    // falls back to an unspecified size while nothing is shown
    override fun h(): Long = (painterState.value as w0.b_2?)?.h() ?: 9205357640488583168L

    override fun i(layoutDrawScope: J0.L_2) {
        val canvasScope = layoutDrawScope.a
        // The current draw size is stored on every draw, before the inner painter draws.
        sizeState.l(null, q0.g_2(canvasScope.d()))
        (painterState.value as w0.b_2?)?.g(
            layoutDrawScope,
            canvasScope.d(),
            alpha.l(),
            colorFilter.value as r0.m_2?
        )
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
        // other state uses its own toPainter().
        val newPainter = when {
            newState is SuccessState && (oldState is LoadingState || oldState is EmptyState || oldState is PickerError) -> PainterAdapter(newState.painter)
            else -> null
        } ?: newState.toPainter()
        currentPainter = newPainter
        painterState.value = newPainter

        // Lifecycle calls are forwarded only while this painter is active (scope set) and the
        // painter object actually changed.
        if (scope != null && oldState.toPainter() !== newState.toPainter()) {
            (oldState.toPainter() as? x0_2)?.d()
            (newState.toPainter() as? x0_2)?.b()
        }

        // The callback runs last, so listeners see the new painter already installed.
        onStateChanged?.invoke(newState)
    }

}
