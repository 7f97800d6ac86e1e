// Stands in for Pangle's (ByteDance ad SDK) HTTP callback, under its shrunk name; not served by any registry.
package com.bytedance.sdk.component.gfp.px

import java.io.IOException

/** Told how a request ended: with a response (null when none came back) or with a network error. */
interface txu {
    fun px(call: gfp_2?, response: hwt?)

    fun px(call: gfp_2?, error: IOException)
}
