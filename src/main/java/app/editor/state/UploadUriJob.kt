/*
 * Supplies the upload step of GaltaVikProcessor.applyGaltaVik: it reads the image through
 * FileHelper, passes the prepared value to the processor's aiService.requestGaltaVik and returns
 * that response unchanged.
 */
package app.editor.state

import android.net.Uri
import app.files.FileHelper
import com.google.android.material.bottomsheet.messages.SKsNjpStAhEcmK
import kotlin.jvm.internal.l_2
import ixvelio.app.remove.network.model.GaltaVikResponse
import ixvelio.app.remove.network.model.CustomResult

class UploadUriJob(private val uri: Uri, private val processor: GaltaVikProcessor) : suspend () -> GaltaVikResponse {

    override suspend fun invoke(): GaltaVikResponse {
        val part = l_2.u0(FileHelper.fromUri(uri), SKsNjpStAhEcmK.MCgU)
        return processor.aiService.requestGaltaVik(part)
    }
}
