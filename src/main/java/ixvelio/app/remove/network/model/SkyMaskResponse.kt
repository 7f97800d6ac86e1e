/*
 * Maps the JSON mask field to outputImage, which is null when the field is absent.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class SkyMaskResponse(@SerializedName("mask") val outputImage: String?)
