/*
 * Sends imageFile to api.applyStyle with a style_id form field holding id, and returns that call's
 * result.
 */
package app.editor.state

import app.network.MultipartUtils
import java.io.File

suspend fun BackgroundItemBinding.uploadStyleRequest(imageFile: File, id: String) =
    kotlin.jvm.internal.l_2.u0(imageFile, "input_image").run {
        val service = MultipartUtils.createFormField(key = "style_id", value = id)
        this@uploadStyleRequest.api.applyStyle(file = this, null, service = service)
    }
