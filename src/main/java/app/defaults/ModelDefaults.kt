package app.defaults

import ixvelio.app.remove.data.OneDeviceConfig

/** Defaults of the on-device models' remote config. */
object ModelDefaults {
    /** The on-device config used when none is stored (every on-device feature off). */
    @JvmStatic
    fun defaultOneDeviceConfig(): OneDeviceConfig = OneDeviceConfig.default
}
