// Stands in for Pangle's (ByteDance ad SDK) HTTP response, under its shrunk name; not served by any registry.
package com.bytedance.sdk.component.gfp.px

import java.io.Closeable

/**
 * A response: [txu] the status code, [yqt] the status message, [pf] the body (null when there is none),
 * [rh] whether the status is 2xx.
 */
class hwt(private val code: Int, private val message: String?, private val body: yyx?) : Closeable {
    fun rh(): Boolean = code in 200..299

    fun txu(): Int = code

    fun yqt(): String? = message

    fun pf(): yyx? = body

    override fun close() {
        body?.close()
    }
}
