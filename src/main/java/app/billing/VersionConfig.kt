package app.billing

/** An app update to offer: the store [url], optional dialog texts, and whether it is forced or only suggested. */
data class VersionConfig(
    val url: String,
    val title: String?,
    val message: String?,
    val isForceUpdate: Boolean,
    val isNewUpdate: Boolean,
)
