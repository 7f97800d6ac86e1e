package signals

/** androidx.core's cancellation-signal listener (CancellationSignal.OnCancelListener). */
@Suppress("DEPRECATION")
typealias CancelListener = androidx.core.os.CancellationSignal.OnCancelListener
