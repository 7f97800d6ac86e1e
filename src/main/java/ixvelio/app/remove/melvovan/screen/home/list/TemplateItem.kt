/*
 * Parcelable wrapper pairing a Template with its category and section strings, both defaulting to
 * empty.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ixvelio.app.remove.melvovan.data.template.Template

@Parcelize
data class TemplateItem(
    val category: String = "",
    val categorySection: String = "",
    val template: Template
) : Parcelable
