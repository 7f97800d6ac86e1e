package app.billing

import Sd.DefaultEditorConfig
import app.model2.AnimeConfig
import app.model2.SnapService
import app.config.ConfigStore
import app.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import ixvelio.app.remove.data.AIExpressionConfig
import ixvelio.app.remove.data.DailyLimitUsageConfig
import ixvelio.app.remove.data.EditorConfig
import ixvelio.app.remove.data.EnhanceConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.GaltaVikConfig
import ixvelio.app.remove.data.LimitedDealConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.IxveLioApplication
import app.preferences.AppPreferences
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.RemoveBgConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.RestorationConfig
import ixvelio.app.remove.data.RestyleConfig
import ixvelio.app.remove.data.SkyWizardConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig
import kotlinx.coroutines.tasks.await

/**
 * The app's Remote Config: each member reads its key from Firebase Remote Config, parsing JSON
 * values with [gson], and falls back to the in-app default when the key is empty or malformed.
 */
object RemoteConfig {

    private const val KEY_FETCH_CONFIG = "FETCH_CONFIG"
    private const val KEY_ADS_ENABLED = "IS_ADS_ENABLED"
    private const val KEY_LIMITED_DEAL_CONFIG = "LIMITED_DEAL_CONFIG"
    private const val KEY_DAILY_LIMIT_USAGE_CONFIG = "DAILY_LIMIT_USAGE_CONFIG"
    private const val KEY_REMOVE_OBJECT_CONFIG = "REMOVE_OBJECT_CONFIG"
    private const val KEY_REMOVE_BG_CONFIG = "REMOVE_BG_CONFIG"
    private const val KEY_RESTYLE_CONFIG = "RESTYLE_CONFIG"
    private const val KEY_RESTORATION_CONFIG = "RESTORATION_CONFIG"
    private const val KEY_AI_SKIN_CONFIG = "AI_SKIN_CONFIG"
    private const val KEY_AI_EXPRESSION_CONFIG = "AI_EXPRESSION_CONFIG"
    private const val KEY_SNAP_BG_HOME_CONFIG = "SNAP_BG_HOME_CONFIG"
    private const val KEY_PASSPORT_MAKER_PREVIEW_CONFIG = "KEY_PASSPORT_MAKER_PREVIEW_CONFIG"
    private const val KEY_PREMIUM_PLANS = "PREMIUM_PLANS"
    private const val KEY_RESIZE_TEMPLATES = "RESIZE_TEMPLATES"
    private const val KEY_ENHANCE_CONFIG = "ENHANCE_CONFIG"
    private const val KEY_ANIME_CONFIG = "ANIME_CONFIG"
    private const val KEY_SKY_WIZARD_CONFIG = "SKY_WIZARD_CONFIG"
    private const val KEY_EDITOR_CONFIG = "EDITOR_CONFIG"
    private const val KEY_AI_EFFECT_CONFIG = "AI_EFFECT_CONFIG"

    /** Store page of this app, opened by the update dialogs. */
    private const val STORE_URL = "https://play.google.com/store/apps/details?id="

    /** Dimension limits used for a tool whose config is missing. */
    private const val DEFAULT_FREE_DIMENSION = 1280
    private const val DEFAULT_PREMIUM_DIMENSION = 1920

    /** In-app defaults of the plain (non-JSON) keys; JSON keys default through their data classes. */
    private val DEFAULTS: Map<String, Any> = mapOf(
        KEY_ADS_ENABLED to true,
        // The AI effect list is served by the backend stand-in on this machine.
        KEY_AI_EFFECT_CONFIG to """{"template_url":"http://127.0.0.1:8080/aieffect/ai_effect_template_v13_1.json",""" +
            """"expected_gen_time":30.0,"poll_interval":3,"poll_count":30,"free_dimension":2000,"premium_dimension":3000}""",
    )

    /** The Firebase instance with the in-app defaults set, for readers of JSON values. */
    fun instance(): FirebaseRemoteConfig = firebase()

    /** Parses the JSON values; also used by callers for their own Remote Config JSON. */
    @JvmField
    val gson: Gson = Gson()

    /** The same parser as [gson]. */
    val converter: Gson
        get() = gson

    private var defaultsSetOn: FirebaseRemoteConfig? = null

    /** The Firebase instance, given the in-app defaults the first time it is seen. */
    private fun firebase(): FirebaseRemoteConfig {
        val instance = remoteConfig()
        synchronized(this) {
            if (defaultsSetOn !== instance) {
                instance.setDefaultsAsync(DEFAULTS)
                defaultsSetOn = instance
            }
        }
        return instance
    }

    private fun <T> json(type: Class<T>, key: String): T? {
        firebase()
        return ConfigStore.get(type, key)
    }

    /** Fetches and activates remote values; false when nothing new was activated or the fetch failed. */
    suspend fun fetch(): Boolean = try {
        firebase().fetchAndActivate().await()
    } catch (e: Exception) {
        false
    }

    /** Whether ads (and the features that pay with them) are switched on. */
    @JvmStatic
    fun isEnabled(): Boolean = firebase().getBoolean(KEY_ADS_ENABLED)

    /** Same as [isEnabled]. */
    fun adsEnabled(): Boolean = isEnabled()

    /** Fetch, request and app-version settings. */
    fun settings(): FetchConfig = json(FetchConfig::class.java, KEY_FETCH_CONFIG) ?: FetchConfig.defaultConfig

    /** Same as [settings]. */
    fun getAppConfig(): FetchConfig = settings()

    fun getLimitedDealConfig(): LimitedDealConfig =
        json(LimitedDealConfig::class.java, KEY_LIMITED_DEAL_CONFIG) ?: LimitedDealConfig.DISABLED

    /** Per-service daily generation and save limits; a missing config has no limits listed. */
    fun getDailyLimitUsageConfig(): DailyLimitUsageConfig =
        json(DailyLimitUsageConfig::class.java, KEY_DAILY_LIMIT_USAGE_CONFIG) ?: DailyLimitUsageConfig(null)

    /** Same as [getDailyLimitUsageConfig]. */
    fun config(): DailyLimitUsageConfig = getDailyLimitUsageConfig()

    /** Remove-object dimension limits. */
    fun get(): RemoveObjectConfig =
        json(RemoveObjectConfig::class.java, KEY_REMOVE_OBJECT_CONFIG) ?: RemoveObjectConfig.default

    /** The dimension an image is scaled to before an erase or scan request. */
    fun getDefaultDimension(): Int =
        get().standardDimension ?: RemoveObjectConfig.default.standardDimension!!

    /** Same as [getDefaultDimension]. */
    fun defaultDimension(): Int = getDefaultDimension()

    /** Longest side of the images the editors work on (the default dimension). */
    fun maxImageSize(): Int = defaultDimension()

    /** The passport editor's settings (free export DPI, watermark), read once from KEY_PASSPORT_MAKER_EDITOR_CONFIG. */
    val config: Lazy<ixvelio.app.remove.norvitra.data.NorviTraEditorConfig> =
        lazy { RemoteConfigSupplier(7)() as ixvelio.app.remove.norvitra.data.NorviTraEditorConfig }

    /** The tools from SERVICES_CONFIG_V2 that this build can open; the built-in list when none is usable. */
    private val servicesLazy = lazy(RemoteConfigSupplier(2))

    @Suppress("UNCHECKED_CAST")
    fun services(): List<SnapService> = servicesLazy.value as List<SnapService>

    /** Same as [services], under the name the home onboarding reads the available tools by. */
    fun getPlans(): List<SnapService> = services()

    /** Same as [services], under the name the assistant's style stream matches suggested tools by. */
    fun getStyles(): List<SnapService> = services()

    /** The services the main editor lists as its tools. */
    fun tools(): List<SnapService> = services().filter { it.isEditorTools }

    /** Same as [getDefaultDimension]. */
    fun eraseDimension(): Int = getDefaultDimension()

    /** Remove-background dimension limits. */
    fun imageDimensions(): RemoveBgConfig = json(RemoveBgConfig::class.java, KEY_REMOVE_BG_CONFIG)
        ?: RemoveBgConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION)

    /** Restyle dimension limits; null when none is configured. */
    fun getRestyleConfig(): RestyleConfig? = json(RestyleConfig::class.java, KEY_RESTYLE_CONFIG)

    /** Same as [getRestyleConfig]. */
    fun restyleConfig(): RestyleConfig? = getRestyleConfig()

    fun getRestorationConfig(): RestorationConfig = json(RestorationConfig::class.java, KEY_RESTORATION_CONFIG)
        ?: RestorationConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION, false)

    /** Same as [getRestorationConfig]. */
    fun restorationConfig(): RestorationConfig = getRestorationConfig()

    /** The canvas sizes offered when a design is resized (empty until the config lists some). */
    fun getTemplates(): List<ixvelio.app.remove.melvovan.data.template.Template> =
        json(Array<ixvelio.app.remove.melvovan.data.template.Template>::class.java, KEY_RESIZE_TEMPLATES)?.toList() ?: emptyList()

    /** AI skin dimension limits. */
    fun galtaVikConfig(): GaltaVikConfig = json(GaltaVikConfig::class.java, KEY_AI_SKIN_CONFIG)
        ?: GaltaVikConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION)

    /** Same as [galtaVikConfig], under the name the AI skin block (PassportPhotoCoroutine) reads its limits by. */
    @JvmStatic
    fun getDimensions(): GaltaVikConfig = galtaVikConfig()

    /** AI expression settings; a missing config keeps the dimension limits and lists no expressions. */
    fun aiExpressionConfig(): AIExpressionConfig = json(AIExpressionConfig::class.java, KEY_AI_EXPRESSION_CONFIG)
        ?: AIExpressionConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION, "", 1f, 1f, null, null)

    /** Enhance limits (supported and upload sizes); every limit unset when none is configured. */
    fun enhanceConfig(): EnhanceConfig = json(EnhanceConfig::class.java, KEY_ENHANCE_CONFIG) ?: EnhanceConfig()

    /** Anime settings; a missing config keeps the in-app defaults of [AnimeConfig]. */
    internal fun animeConfig(): AnimeConfig = json(AnimeConfig::class.java, KEY_ANIME_CONFIG) ?: AnimeConfig()

    /** Sky wizard dimension limits. */
    fun skyWizardConfig(): SkyWizardConfig = json(SkyWizardConfig::class.java, KEY_SKY_WIZARD_CONFIG)
        ?: SkyWizardConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION)

    /** Editor dimension limits; the in-app editor defaults when none is configured. */
    fun editorConfig(): EditorConfig = json(EditorConfig::class.java, KEY_EDITOR_CONFIG) ?: DefaultEditorConfig.create()

    /** Template (snap background) home settings. */
    fun homeConfig(): MelvoVanHomeConfig =
        json(MelvoVanHomeConfig::class.java, KEY_SNAP_BG_HOME_CONFIG) ?: MelvoVanHomeConfig()

    /** Same as [homeConfig]. */
    fun getMelvoVanHomeConfig(): MelvoVanHomeConfig = homeConfig()

    /** Passport maker preview settings. */
    val norviTraPreviewConfig: NorviTraPreviewConfig
        get() = json(NorviTraPreviewConfig::class.java, KEY_PASSPORT_MAKER_PREVIEW_CONFIG) ?: NorviTraPreviewConfig()

    /** The premium plans on sale, in display order; empty when the key is missing or malformed. */
    fun plans(): List<PremiumPlan>? = try {
        gson.fromJson<List<PremiumPlan>>(
            firebase().getString(KEY_PREMIUM_PLANS),
            object : TypeToken<List<PremiumPlan>?>() {}.type
        ) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    /** App-wide settings (watermark, timeouts, app versions); same as [settings]. */
    @JvmStatic
    fun getConfig(): FetchConfig = settings()

    /** Whether the premium offer (and the watermark it removes) is switched on; same switch as [isEnabled]. */
    fun isPremiumEnabled(): Boolean = isEnabled()

    /** Ads are shown when they are switched on and the user has not bought premium. */
    fun shouldShowAds(): Boolean = isEnabled() && !AppPreferences.isPremium()

    /**
     * The update the installed version calls for: forced below `min_force_update_app_version`,
     * suggested below `min_suggested_app_version`; null when the installed version is recent enough.
     */
    fun getVersionConfig(): VersionConfig? {
        val context = IxveLioApplication.appContext()
        val installed = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: return null
        val config = settings()
        val force = isOlder(installed, config.minForceUpdateAppVersion)
        val suggested = isOlder(installed, config.minSuggestedAppVersion)
        if (!force && !suggested) return null
        return VersionConfig(
            url = STORE_URL + context.packageName,
            title = null,
            message = null,
            isForceUpdate = force,
            isNewUpdate = suggested
        )
    }

    /** Whether dotted version [installed] is below [required]; a missing [required] never is. */
    private fun isOlder(installed: String, required: String?): Boolean {
        if (required.isNullOrBlank()) return false
        val a = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = required.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }
}
