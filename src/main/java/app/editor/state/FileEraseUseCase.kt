/*
 * Wraps the erase API for file-based erasing. execute runs FileEraseJob on the IO dispatcher, and
 * that job calls prepareFile first to get the key pair, then eraseImage with those keys. Both
 * methods unwrap CustomResult: they return the data on success and rethrow the carried exception
 * on error.
 */
package app.editor.state

import android.graphics.Bitmap
import app.config.ExceptionInterceptor
import app.billing.EraseApi
import app.billing.ImageUtils
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

class FileEraseUseCase(
    val api: EraseApi,
    val imageStore: ImageUtils,
    params: FileEraseParams
) : ExceptionInterceptor(params) {

    override suspend fun execute(): Any? {
        return withContext(Dispatchers.IO, FileEraseJob(this))
    }

    suspend fun prepareFile(file: File) : Serializable {
        val result = api.prepareFile(file)
        return when(result){
            is CustomResult.Success -> {
                // A null flow becomes empty, so the pair's second value is never null.
                Pair(result.data.label, result.data.flow.orEmpty())
            }
            is CustomResult.Error -> {
                throw result.exception
            }
        }
    }

    suspend fun eraseImage(bbKey: String, maskKey: String): Bitmap?{
        // The first key fills two argument slots and the mask key goes in the tenth; the remaining
        // arguments are fixed empty lists, nulls or false.
        val result = api.erase(
            false,
            bbKey,
            bbKey,
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            maskKey,
            null
        )
        return when(result){
            is CustomResult.Success -> {
                // A null bitmap here makes FileEraseJob return null.
                result.data.bitmap
            }
            is CustomResult.Error -> {
                throw result.exception
            }
        }
    }

    companion object {
        /** [prepareFile] of [useCase], the static entry its continuation frame (SyncCoroutine) calls. */
        @JvmStatic
        suspend fun prepareFile(useCase: FileEraseUseCase, file: File): Serializable = useCase.prepareFile(file)

        /** [eraseImage] of [useCase], the static entry its continuation frame (StoreCoroutine) calls. */
        @JvmStatic
        suspend fun eraseImage(useCase: FileEraseUseCase, bbKey: String, maskKey: String): Bitmap? =
            useCase.eraseImage(bbKey, maskKey)
    }
}
