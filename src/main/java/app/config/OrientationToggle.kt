package app.config

import android.content.res.Configuration

class OrientationToggle(
    @JvmField val enabled: Boolean,
) {
    // The configuration is only required to be non-null; the flag alone is kept.
    constructor(enabled: Boolean, newConfig: Configuration) : this(enabled)

    /**
     * This returns the enabled field. The configuration given to the secondary constructor never
     * affects it.
     */
    fun isEnabled(): Boolean = enabled
}
