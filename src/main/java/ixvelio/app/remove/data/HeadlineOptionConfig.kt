/*
 * Holds an optional headline mode, with title and button text each given directly or as a resource
 * id string.
 */
package ixvelio.app.remove.data

import P9.b_2

data class HeadlineOptionConfig(
    @b_2("mode") val mode: String?,
    @b_2("headline_title_resource_id") val titleResourceId: String?,
    @b_2("headline_title") val title: String?,
    @b_2("button_title_resource_id") val buttonTitleResourceId: String?,
    @b_2("button_title") val buttonTitle: String?
)
