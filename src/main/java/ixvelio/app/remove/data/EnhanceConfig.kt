package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * Remote limits of the image enhancer: the largest side an image may have for a free or premium
 * user, the largest original side still upscaled locally after a 2x enhance, and the side an
 * image is scaled to before it is uploaded for a free or premium user. A missing value
 * falls back to the in-app default of the caller.
 */
data class EnhanceConfig(
    @SerializedName("standard_max_supported_image_size") val standardMaxSupportedImageSize: Int? = null,
    @SerializedName("premium_max_supported_image_size") val premiumMaxSupportedImageSize: Int? = null,
    @SerializedName("upscale_max_image_size") val upscaleMaxImageSize: Int? = null,
    @SerializedName("standard_upload_image_size") val standardUploadImageSize: Int? = null,
    @SerializedName("premium_upload_image_size") val premiumUploadImageSize: Int? = null,
)
