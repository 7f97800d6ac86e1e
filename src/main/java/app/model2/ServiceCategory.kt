package app.model2

import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * The group a service is shown in on the services sheet; [key] is its name in the services config,
 * [titleRes] the section title the sheet shows.
 */
enum class ServiceCategory(val key: String, @StringRes val titleRes: Int) {
    Design("design", R.string.service_category_design),
    ;

    companion object {
        /** Every category, for lookup by [key]. */
        @JvmField
        val all: List<ServiceCategory> = entries
    }
}
