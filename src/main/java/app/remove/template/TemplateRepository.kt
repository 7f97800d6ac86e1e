/*
 * Gives access to templates from two places: the backend client held in remoteSource, and a
 * fallback in the companion that reads a Remote Config string or, failing that, a bundled raw JSON
 * resource. loadTemplates hands the work to TemplateFetchJob, which tries remoteSource first and
 * then calls back into fetchTemplates. Both fallback paths parse with the same converter and list
 * type token.
 */
package app.remove.template

import api.AiSkinApi
import app.billing.RemoteConfig
import app.billing.TemplateListTypeToken
import core.AppContextHolder
import remoteconfig.ContextHelper
import resource.RawResourceReader
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

class TemplateRepository(
    val remoteSource: AiSkinApi
) {
    /** The backend's templates, else the Remote Config or bundled list (see [TemplateFetchJob]). */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadTemplates(): CustomResult<List<Template>> =
        TemplateFetchJob(this)() as CustomResult<List<Template>>

    companion object {
        // Any exception on the Remote Config path sends control to the bundled resource. That
        // covers a missing key, bad JSON, a null parse result caught by !!, or an empty list. For
        // example, a config value of "[]" parses to an empty list, is turned into null, triggers
        // the IllegalStateException and so yields the bundled templates. The bundled read and
        // parse are not inside the try, so an exception there leaves this method.
        fun fetchTemplates(): CustomResult.Success<List<Template>> {
            val gson = RemoteConfig.converter
            val listType = TemplateListTypeToken().type
            
            return try {
                val configData = ContextHelper.getInstance().getString("KEY_PASSPORT_MAKER_HOME_TEMPLATE")
                val remoteTemplates = gson.fromJson<List<Template>>(configData, listType)!!
                val validTemplates = if (remoteTemplates.isNotEmpty()) remoteTemplates else null
                
                validTemplates ?: throw IllegalStateException("Empty Template")
            } catch (exception: Exception) {
                // Fall back to the templates bundled with the app
                IxveLioApplication.instance
                val appContext = AppContextHolder.getContext()
                val rawJson = RawResourceReader.readRawText(
                    appContext.resources,
                    R.raw.template_default
                )
                gson.fromJson<List<Template>>(rawJson, listType)
            }.let { CustomResult.Success(it) }
        }
    }
}
