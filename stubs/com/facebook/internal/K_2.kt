// Stands in for a Facebook SDK internal callback (com.facebook.internal.K_2); not served by any registry.
package com.facebook.internal

import com.facebook.k
import org.json.JSONObject

/** Told the outcome of a Graph user lookup: the user JSON, or the failure. */
interface K_2 {
    fun b(jSONObject: JSONObject?)

    fun c(k1: k?)
}
