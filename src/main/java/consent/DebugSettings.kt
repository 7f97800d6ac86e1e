package consent

/** Consent debug settings: whether this is a test device, and the holder of its test device ids. */
class DebugSettings(@JvmField val isTestDevice: Boolean, @JvmField val source: Any?)
