package app.banner

import ixvelio.app.remove.data.HeadlineOptionConfig

/** Headline and button texts over a banner, each given as a resource name or as plain text. */
data class HeadlineOption(
    val mode: String?,
    val titleResourceId: String?,
    val title: String?,
    val buttonTitleResourceId: String?,
    val buttonTitle: String?,
)

/** Carries the config's headline fields over unchanged. */
fun HeadlineOptionConfig.toHeadlineOption(): HeadlineOption = HeadlineOption(
    mode = mode,
    titleResourceId = titleResourceId,
    title = title,
    buttonTitleResourceId = buttonTitleResourceId,
    buttonTitle = buttonTitle,
)
