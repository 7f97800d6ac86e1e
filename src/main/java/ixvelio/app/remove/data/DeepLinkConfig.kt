package ixvelio.app.remove.data

import P9.b_2

/** One cross-promotion entry: the app [feature] it stands for and the deep link that opens it. */
data class DeepLinkConfig(
    @field:b_2("feature") val feature: String?,
    @field:b_2("deferred_deep_link") val deferredDeepLink: String?,
)
