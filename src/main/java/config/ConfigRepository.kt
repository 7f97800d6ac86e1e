package config

import app.billing.RemoteConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.RestorationConfig
import java.lang.reflect.Type

/** Remote Config values as the settings screen and the editors' defaults read them. */
object ConfigRepository {

    /** Parses JSON with the app's Remote Config parser. */
    val parser: JsonParser = JsonParser()

    /** The app's fetched settings (watermark and the like). */
    @JvmStatic
    fun getFetchConfig(): FetchConfig? = RemoteConfig.settings()

    /** The restoration settings, which say whether video is enabled. */
    @JvmStatic
    fun appConfig(): RestorationConfig = RemoteConfig.restorationConfig()

    class JsonParser internal constructor() {
        /** [json] read as [type]; null for empty or null JSON. */
        fun <T> fromJson(type: Class<T>, json: String?): T? = RemoteConfig.gson.fromJson(json, type)

        /** [json] read as the generic [type]; null for empty or null JSON. */
        fun <T> fromJson(json: String?, type: Type): T? = RemoteConfig.gson.fromJson<T>(json, type)
    }
}
