// Stands in for the Facebook SDK's AttributionIdentifiers; not served by any registry.
package com.facebook.internal

/**
 * Install attribution ids: the advertising id ([a]), when they were read ([b], ms), the attribution id ([c]),
 * the installer package ([d]) and whether ad tracking is limited ([e]); [f] caches the last ones read.
 */
class AttributionIdentifiers {
    @JvmField var a: String? = null
    @JvmField var b: Long = 0
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: Boolean = false

    /** The advertising id. */
    fun a(): String? = a

    companion object {
        @JvmField var f: AttributionIdentifiers? = null
    }
}
