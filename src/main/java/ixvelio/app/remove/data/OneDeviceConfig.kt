package ixvelio.app.remove.data

/** Remote config of the on-device AI features (stored under "ONDEVICE_CONFIG"). */
data class OneDeviceConfig(
    val textDetection: Feature? = null,
) {
    /** One on-device feature; off unless [enable] is true; [accuracy] is its detection threshold (0 to 1). */
    data class Feature(val enable: Boolean? = null, val accuracy: Float? = null)

    companion object {
        /** Used when no config is stored: every on-device feature off. */
        @JvmField
        val default = OneDeviceConfig(Feature(enable = false))
    }
}
