// Stand-in for the Unity Ads SDK: com.unity3d.ads.metadata.MetaData.
package com.unity3d.ads.metadata

import android.content.Context

/** Unity Ads metadata; values are kept until commit and go nowhere. */
class MetaData(context: Context) {
    private val values = HashMap<String, Any?>()

    fun set(key: String, value: Any?): Boolean {
        values[key] = value
        return true
    }

    fun commit() {}
}
