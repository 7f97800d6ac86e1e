package app.editor.state

import android.content.Context
import app.api.GaltaVikApi
import app.billing.BitmapRepository
import app.billing.EraseApi
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.editor.toToolGroup
import app.model2.SnapService
import app.tools.ToolGroup
import com.google.gson.JsonParser
import ixvelio.app.remove.network.model.ToolGroupResponse
import org.koin.core.context.GlobalContext

/** The application context, under the name the style stream saves its temp image with. */
val AnalyticsTracker.context: Context
    get() = application

/** The backend API the assistant's analysis is requested from: the app's Koin singleton. */
val AnalyticsTracker.api: GaltaVikApi
    get() = GlobalContext.get().get<GaltaVikApi>()

/** The editor's tool processors over the app's Koin singletons; the style batch runs each tool through them. */
val AnalyticsTracker.styleProcessor: ProcessorFactory
    get() {
        val koin = GlobalContext.get()
        return ProcessorFactory(
            application,
            koin.get<coil.ImageLoader>(),
            koin.get<GaltaVikApi>(),
            koin.get<EraseApi>(),
            ImageUtils,
            koin.get<BitmapRepository>()
        )
    }

/**
 * One streamed line of the assistant's analysis (a JSON tool group, or an array of them) as the
 * editor's tool groups, matched against [styles], the services the app offers: a tool of another
 * service is left out, and so is a group left empty. Malformed JSON is thrown to the caller.
 */
fun AnalyticsTracker.parseLine(line: String, styles: List<SnapService>): List<ToolGroup> {
    val services = styles.associateBy { it.service }
    val element = JsonParser.parseString(line)
    val groups: List<ToolGroupResponse> = if (element.isJsonArray) {
        RemoteConfig.gson.fromJson(element, ToolGroupListType().type)
    } else {
        listOfNotNull(RemoteConfig.gson.fromJson(element, ToolGroupResponse::class.java))
    }
    return groups.mapNotNull { it.toToolGroup(services) }
}
