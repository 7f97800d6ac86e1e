/*
 * Holds one page of home template categories read from JSON, plus the next_page value; each is
 * null when it is absent.
 */
package ixvelio.app.remove.melvovan.data

import serialization.JsonName

class MelvoVanHomeCategoryResponse(
    @JsonName("data")
    private val data: List<MelvoVanHomeTemplateCategory>? = null,
    @JsonName("next_page")
    private val nextPage: String? = null
) {
    fun getData(): List<MelvoVanHomeTemplateCategory>? = data

    fun getNextPage(): String? = nextPage
}
