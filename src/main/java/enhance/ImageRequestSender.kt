/*
 * Builds an image request for imagePath on model.context2, sets three builder fields, and runs the
 * request through the model's image loader.
 */
package enhance

import H4.b_2
import H4.i_2

class ImageRequestSender( private val model: EnhanceViewModel,
                          private  val imagePath: String
) {
        suspend operator fun invoke() {
            val imageLoader = model.imageLoader
            val defaultBuilder = i_2(
                model.context2
            )
            defaultBuilder.c = imagePath
            defaultBuilder.m = false
            defaultBuilder.p = b_2.ENABLED
            imageLoader.execute(defaultBuilder.a())
        }
    }
