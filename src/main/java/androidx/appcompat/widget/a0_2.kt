package androidx.appcompat.widget

/** androidx.core's cancellation-signal listener (CancellationSignal.OnCancelListener), as signals.CancelListener. */
@Suppress("DEPRECATION")
typealias a0_2 = androidx.core.os.CancellationSignal.OnCancelListener
