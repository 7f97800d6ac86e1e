/*
 * Sends images to the AI backend for enhancement, background generation and plain upload. Base64
 * replies become temporary bitmap files, and failed calls become the screen's error through
 * sendCustomError. generateBackground maps the subject's size in aspect-ratio units onto an output
 * canvas, resizes the subject and its mask with resizeImage, and sends both with the placement
 * fields. uploadBackground and generateFromPath only forward to the other methods under different
 * names.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import api.AiSkinApi
import app.remove.premium.SubscriptionViewModel
import com.bumptech.glide.e_2
import com.facebook.internal.L_2
import app.billing.BillingManager
import app.billing.ImageUtils
import app.util2.BitmapDecoder
import java.io.File
import kotlin.jvm.internal.l_2
import multipart.MultipartField
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Image

abstract class BackgroundGenerationProcessor(
    bitmapHandler: ImageUtils,
    subscriptionRepository: BillingManager,
    context: Context,
    requestCall: AiSkinApi
) : SubscriptionViewModel(bitmapHandler, subscriptionRepository, context, requestCall) {
    /** The backend the enhance and background generation requests go to. */
    private val requestCall: AiSkinApi = requestCall


    /**
     * Asks for enhancement with a fixed zoom factor of 4. On success only the first returned
     * output image is decoded and saved as a temporary PNG, and its uri is answered. An absent or
     * empty output list, or a failed call, answers null. Unlike generateBackground, this path
     * never calls resetState.
     */
    suspend fun enhanceImage(imageUri: String): Uri? {
        val imagePart = l_2.u0(File(imageUri), "input_image")

        val zoomFactorPart = MultipartField.field("zoom_factor", "4")

        when (val response = L_2.i0 {
            requestCall.enhance(
                imagePart,
                zoomFactorPart
            )
        }) {
            is CustomResult.Success -> {
                val enhanceImageResponse = response.data as EnhanceImageResponse

                enhanceImageResponse.outputImages?.let {
                    it.firstOrNull()?.let { outputImage ->
                        val decodeBitmap = BitmapDecoder.decodeBase64BitmapNoContext(outputImage)

                        return bitmapHandler.saveTempBitmapToUri(
                            decodeBitmap,
                            format = Bitmap.CompressFormat.PNG
                        )
                    }
                }
            }

            is CustomResult.Error -> sendCustomError(response)
        }

        return null
    }

    /**
     * Answers null before any request when there is no background input image. The output size,
     * the placement and the subject size all come from the aspect ratio.
     */
    suspend fun generateBackground(
        prompt: String,
        aspectRatio: AspectRatio,
        backgroundAsInputImage: Uri?,
        subjectWidth: Int,
        subjectHeight: Int,
        maskUri: Uri?
    ): Image? {
        if (backgroundAsInputImage == null) return null
        // Picks a width so that width plus the matching height comes to about 1023. For a
        // 1080x1920 ratio this gives 1023 / (1920/1080 + 1) ≈ 368, and the next line gives 368 /
        // 1080 * 1920 ≈ 654. Truncating to Int can leave the sum a pixel short.
        val outputImageWidth =
            (1023 / (aspectRatio.height.toFloat() / aspectRatio.width + 1)).toInt()
        val outputImageHeight =
            ((outputImageWidth.toFloat() / aspectRatio.width) * aspectRatio.height).toInt()

        // Pixels per aspect-ratio unit on the output canvas. x and y centre the subject inside the
        // ratio and then scale the offsets. With the ratio above (scale ≈ 0.34), a 540x960 subject
        // lands at about (92, 163) with a size of about 184x327. A subject larger than the ratio
        // gives negative offsets.
        val scale = outputImageWidth.toFloat() / aspectRatio.width
        val x = ((aspectRatio.width - subjectWidth) / 2 * scale).toInt()
        val y = ((aspectRatio.height - subjectHeight) / 2 * scale).toInt()
        val targetSubjectWidth = (subjectWidth * scale).toInt()
        val targetSubjectHeight = (subjectHeight * scale).toInt()

        // With no mask, the background input image is resized and sent as its own mask.
        val imageMask = maskUri ?: backgroundAsInputImage

        // The image and the mask are both scaled to the subject's target size in output pixels. If
        // either cannot be loaded, null is answered without a request and without resetState.
        val resizedInputImageUri = resizeImage(
            backgroundAsInputImage,
            targetSubjectWidth,
            targetSubjectHeight
        )
            ?: return null

        val inputImagePart = l_2.u0(
            File(resizedInputImageUri.toString()),
            "input_image"
        )

        val resizedImageMaskUri =
            resizeImage(imageMask, targetSubjectWidth, targetSubjectHeight) ?: return null

        val inputMaskImagePart = l_2.u0(
            File(resizedImageMaskUri.toString()),
            "input_mask"
        )

        when (
            val response = L_2.i0 {
                requestCall.generateBackground(
                    inputImagePart,
                    MultipartField.field("style", prompt),
                    MultipartField.field("x", x.toString()),
                    MultipartField.field("y", y.toString()),
                    MultipartField.field("w", targetSubjectWidth.toString()),
                    MultipartField.field("h", targetSubjectHeight.toString()),
                    MultipartField.field("out_w", outputImageWidth.toString()),
                    MultipartField.field("out_h", outputImageHeight.toString()),
                    inputMaskImagePart
                )
            }
        ) {
            is CustomResult.Success -> {
                val backgroundGenResponse = response.data as BackgroundGenerationResponse

                // A missing output image leaves image null. That null is still answered after
                // resetState.
                val image = backgroundGenResponse.outputImage?.let { outputImage ->
                    val decodedBitmap = BitmapDecoder.decodeBase64BitmapNoContext(outputImage)

                    // Saved without naming a format, unlike the other saves here, which ask for
                    // PNG.
                    val outputBitmapUri =
                        bitmapHandler.saveTempBitmapToUri(
                            decodedBitmap
                        )

                    // The result bitmap's width-to-height ratio and the requested ratio go into
                    // e_2.y. Its width and height size the Image, and the remaining constructor
                    // values are fixed.
                    val fitOutsideAspectRatio = e_2.y(
                        decodedBitmap.width.toFloat() / decodedBitmap.height.toFloat(),
                        aspectRatio.width,
                        aspectRatio.height
                    )

                    Image(
                        uri = outputBitmapUri.toString(),
                        outputBitmapUri?.path,
                        width = fitOutsideAspectRatio.width,
                        height = fitOutsideAspectRatio.height,
                        0.0f,
                        0.0f,
                        50,
                        null
                    )
                }

                resetState()
                return image
            }
            is CustomResult.Error -> sendCustomError(response)
        }
        resetState()
        return null
    }

    /**
     * Loads the bitmap at uri, scales it to exactly width x height with filtering off, and saves
     * it as a temporary PNG. The aspect may change. Answers null if the bitmap cannot be loaded. A
     * width or height of zero or less makes Bitmap.createScaledBitmap throw.
     */
    suspend fun resizeImage(uri: Uri, width: Int, height: Int): Uri? {
        val rawBitmap = bitmapHandler.loadBitmapFromUri(uri) ?: return null

        val bitmap = Bitmap.createScaledBitmap(
            rawBitmap,
            width,
            height,
            /* filter = */ false
        )

        return bitmapHandler.saveTempBitmapToUri(
            bitmap,
            format = Bitmap.CompressFormat.PNG
        )
    }

    /** The bitmap store, under the name the layer editor's generator uses. */
    val imageUtils: ImageUtils
        get() = bitmapHandler

    /**
     * [generateBackground] under the name the layer editor's generator uses: sends the subject
     * image at [imageUri] and answers the generated background, or null.
     */
    suspend fun uploadBackground(
        prompt: String,
        aspectRatio: AspectRatio,
        imageUri: Uri?,
        subjectWidth: Int,
        subjectHeight: Int,
        maskUri: Uri?
    ): Image? = generateBackground(prompt, aspectRatio, imageUri, subjectWidth, subjectHeight, maskUri)

    /** [uploadImage] under the name the layer editor's generator uses. */
    suspend fun generateFromPath(path: String): Uri? = uploadImage(path)

    /**
     * Uploads the image at [path] (a file path or file uri) to the backend (api/v1/erase/upload,
     * "input_image") and answers the uploaded image's uri for the editor, or null when there is no
     * such file or the upload fails (the failure is sent as the screen's error).
     */
    suspend fun uploadImage(path: String?): Uri? {
        // An empty or null path, or one that names no existing regular file, answers null with no
        // request. Uri.parse(...).path strips a file: scheme, a plain path parses to itself, and
        // the raw string is used when no path results.
        val file = path?.takeIf { it.isNotEmpty() }?.let { File(Uri.parse(it).path ?: it) }
            ?.takeIf { it.isFile } ?: return null
        // On success the answer is the local file's own path as a Uri; the response body is not
        // read.
        return when (val response = L_2.i0 { requestCall.uploadImage(l_2.u0(file, "input_image")) }) {
            is CustomResult.Success -> Uri.parse(file.path)
            is CustomResult.Error -> {
                sendCustomError(response)
                null
            }
        }
    }
}
