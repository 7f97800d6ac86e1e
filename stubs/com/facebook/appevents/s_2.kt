// Stands in for the Facebook SDK's PersistedEvents (obfuscated as com.facebook.appevents.s_2); not served by any registry.
package com.facebook.appevents

/** Events read back from disk, grouped by the app they belong to. */
class s_2 {
    @JvmField
    val a: HashMap<b_2, MutableList<AppEvent>> = HashMap()
}
