/*
 * Carries the original and enhanced image paths, an extra zoom amount and face data.
 */
package enhance

data class EnhanceResponse(
    val originalImageFilePath: String,
    val enhancedImageFilePath: String,
    val additionalZoom: Int,
    val faceResponse: List<Any>
)
