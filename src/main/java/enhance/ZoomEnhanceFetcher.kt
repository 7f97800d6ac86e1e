/*
 * Sends the image processor's temp image file as input_image, a zoom_factor field and params to
 * the repository, and returns the repository's ApiResult.
 */
package enhance

import data.ApiResult
import kotlin.jvm.internal.l_2
import network.FieldFactory
import app.preferences.AppPreferences

class ZoomEnhanceFetcher( private val model: EnhanceViewModel,
                          private val zoomFactor: Int?,
                          private val params:  EnhanceParams

)  {
        suspend operator fun invoke(): ApiResult {
            val isNewUser = AppPreferences.isNewUser
            val repository = model.repository
            // A null zoomFactor is sent as the text "null", because toString on a null Int?
            // returns that.
            val field = FieldFactory.of(
                "zoom_factor",
                zoomFactor.toString()
            )
            val imageProcessor = model.imageProcessor
            val filePath = imageProcessor.getTempImageFile()
            val field2 = l_2.u0(
                filePath,
                "input_image"
            )
            // The zoom endpoint is switched off; enhance is always used.
            if (isNewUser && false) {
                return repository.zoomEnhance(
                    field,
                    field2,
                    params,
                    null
                )
            }
            // The last argument is null in both calls.
            return repository.enhance(field, field2, params, null)
        }
    }
