// Stands in for Pangle's (ByteDance ad SDK) HTTP response body, under its shrunk name; not served by any registry.
package com.bytedance.sdk.component.gfp.px

import java.io.Closeable
import java.io.InputStream

/** The body of a response: [px] its length in bytes (-1 when unknown), [txu] its bytes as a stream. */
abstract class yyx : Closeable {
    abstract fun px(): Long

    abstract fun txu(): InputStream

    override fun close() {
        txu().close()
    }
}
