/*
 * Returns one remote configuration value, chosen by the constructor index, so a single function
 * type can supply plans, subscription settings, services and feature configs. The result is typed
 * Any?, so callers must cast it to the type their index produces.
 */
package app.billing

import app.config.ConfigStore
import app.mapping.toSnapService
import app.remoteconfig.remoteConfig
import app.services.awaitAll
import app.util.isAvailable
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.ServiceConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig
import ixvelio.app.remove.melvovan.data.MelvoVanEditorConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig

class RemoteConfigSupplier(private val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (index) {
            // Any parse failure yields an empty plan list.
            0 -> try {
                RemoteConfig.gson.fromJson<List<PremiumPlanUi>>(
                    remoteConfig().getString("PREMIUM_PLANS"),
                    object : TypeToken<List<PremiumPlanUi?>?>() {}.type
                )
            } catch (e: Exception) {
                emptyList<PremiumPlanUi>()
            }

            // Unlike indexes 3 to 7, this index has no default and may return null.
            1 -> ConfigStore.get(SubscriptionConfig::class.java, "SUBSCRIPTION_CONFIG")

            2 -> try {
                val tool = RemoteConfig.gson.fromJson<List<ServiceConfig>>(
                    remoteConfig().getString("SERVICES_CONFIG_V2"),
                    object : TypeToken<List<ServiceConfig?>?>() {}.type
                )
                // Keeps only enabled entries whose mapped service is available.
                val services = tool.filter { it.isEnabled }
                    .map { it.toSnapService() }
                    .filter { it.service.isAvailable() }
                // An empty result throws here and is caught below, so both a parse error and
                // having no usable service fall back to awaitAll().
                check(services.isNotEmpty()) { "Services must not empty!" }
                services
            } catch (e: Exception) {
                awaitAll()
            }

            // Indexes 3 to 7 fall back to a default-constructed config when none is stored.
            3 -> ConfigStore.get(MelvoVanEditorConfig::class.java, "KEY_SNAP_BG_EDITOR_CONFIG")
                ?: MelvoVanEditorConfig()

            4 -> ConfigStore.get(MelvoVanHomeConfig::class.java, "SNAP_BG_HOME_CONFIG")
                ?: MelvoVanHomeConfig()

            5 -> ConfigStore.get(NorviTraPreviewConfig::class.java, "KEY_PASSPORT_MAKER_PREVIEW_CONFIG")
                ?: NorviTraPreviewConfig()

            6 -> ConfigStore.get(NorviTraHomeConfig::class.java, "KEY_PASSPORT_MAKER_HOME_CONFIG")
                ?: NorviTraHomeConfig()

            7 -> ConfigStore.get(NorviTraEditorConfig::class.java, "KEY_PASSPORT_MAKER_EDITOR_CONFIG")
                ?: NorviTraEditorConfig()

            else -> null
        }
    }


}
