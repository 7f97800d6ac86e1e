/*
 * Gson wrapper for a response whose data field holds the templates, which are null when absent.
 */
package ixvelio.app.remove.melvovan.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import ixvelio.app.remove.melvovan.data.template.Template

@Keep
data class TemplateCategoryResponse(
    @SerializedName("data") val templates: List<Template>?,
)
