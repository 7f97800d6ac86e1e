// Stands in for Pangle's (ByteDance ad SDK) HTTP call, under its shrunk name; not served by any registry.
package com.bytedance.sdk.component.gfp.px

/** One HTTP request in flight; callbacks get it back with the outcome. */
interface gfp_2 {
    /** Stops the request; no callback follows. */
    fun cancel()
}
