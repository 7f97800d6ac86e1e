package app.adjust

/**
 * media3's codec callback (AsynchronousMediaCodecCallback, package-private) as SwitchRunnable's
 * flush-completed branch casts its target: by its public superclass.
 */
typealias EditorAdjustHandler = android.media.MediaCodec.Callback
