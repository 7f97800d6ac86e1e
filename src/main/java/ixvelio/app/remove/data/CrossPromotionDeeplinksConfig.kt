/*
 * Holds the nullable list of deep link configs under deep_links and overrides toString to print
 * it.
 */
package ixvelio.app.remove.data

import P9.b_2

import Qf.rob.cyiHBANQPyPc

data class CrossPromotionDeeplinksConfig(
    @field:b_2("deep_links") val deepLinks: List<DeepLinkConfig>?,
) {
    override fun toString(): String =
        "CrossPromotionDeeplinksConfig(deepLinks=" + deepLinks + cyiHBANQPyPc.JCHsEJXy
}
