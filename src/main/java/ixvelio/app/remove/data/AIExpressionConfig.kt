/*
 * Holds expression-editing settings: free and premium dimensions, a style list URL, two ratios,
 * and two nullable options that may hold no value.
 */
package ixvelio.app.remove.data

import P9.b_2

data class AIExpressionConfig(
    @b_2("free_dimension") val freeDimension: Int,
    @b_2("premium_dimension") val premiumDimension: Int,
    @b_2("expression_list_url") val expressionListUrl: String,
    @b_2("source_ratio") val sourceRatio: Float,
    @b_2("sample_ratio") val sampleRatio: Float,
    @b_2("skip_face_enhancing") val skipFaceEnhance: Boolean?,
    @b_2("max_edited_face") val maxEditedFace: Int?,
) {

}
