package widgets

/** The compare slider's listener: the screen it reports a failed load to, so it can retry. */
typealias StartProcessingBlock = retry.RetryListener
