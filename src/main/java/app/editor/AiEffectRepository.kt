package app.editor

import android.net.Uri
import app.billing.EditorSelection
import app.billing.RemoteConfig
import com.google.gson.reflect.TypeToken
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing.EraseApi
import app.billing.ErrorResult
import app.billing.InProgressResult
import app.billing.SuccessResult
import ixvelio.app.remove.data.AiEffectStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Runs AI effects on the backend and keeps their results for this editor session, keyed by
 * style id and input picture ("<styleId>_<uri>").
 */
class AiEffectRepository(private val eraseApi: EraseApi) {

    /** Finished results by style id and input picture. */
    val cache = HashMap<String, EditorSelection>()

    /**
     * The steps of one effect request: in progress, then its result (a [SuccessResult] is kept
     * in [cache]) or an [ErrorResult] when the request failed.
     */
    fun applyAiEffect(uri: Uri, style: AiEffectStyle): Flow<EditorSelection> = flow {
        emit(InProgressResult(0, null))
        val result = try {
            eraseApi.processAiEffect(style, uri)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            ErrorResult(e.message ?: "AI effect failed", false)
        }
        if (result is SuccessResult) {
            cache["${style.id}_$uri"] = result
        }
        emit(result)
    }

    /** The AI effect styles listed by the JSON file at [url]. Throws when the file cannot be read or parsed. */
    suspend fun fetchStyles(url: String): List<AiEffectStyle> = readStyles(url)

    companion object {
        /** The AI effect styles listed by the JSON file at [url]. Throws when the file cannot be read or parsed. */
        suspend fun readStyles(url: String): List<AiEffectStyle> {
            val json = withContext(Dispatchers.IO) {
                val connection = URL(url).openConnection().apply {
                    connectTimeout = 15_000
                    readTimeout = 15_000
                }
                connection.getInputStream().bufferedReader().use { it.readText() }
            }
            return RemoteConfig.converter.fromJson<List<AiEffectStyle>>(json, object : TypeToken<List<AiEffectStyle>>() {}.type)
                ?: emptyList()
        }
    }
}
