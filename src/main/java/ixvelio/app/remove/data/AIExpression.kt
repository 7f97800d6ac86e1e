/*
 * Holds an expression result whose Base64 image text is decoded into a Bitmap again on every read
 * of image.
 */
package ixvelio.app.remove.data

import P9.b_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

data class AIExpression(
    @b_2("output_image") private val outputImage: String,
    @b_2("session_id") val sessionId: String? = null,
    @b_2("face_box") val faceBox: String
) {
    val image: Bitmap?
        get() = try {
            // Malformed Base64 throws and yields null through the catch, while valid Base64 that
            // is not an image makes decodeByteArray return null.
            val decodedString: ByteArray = Base64.decode(this.outputImage, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
