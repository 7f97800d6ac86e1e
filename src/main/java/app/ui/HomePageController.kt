/*
 * Routes home-screen actions to other screens and logs each one to Firebase analytics.
 * handleServiceClick is the hub. Based on the service name, it asks for permission through gate,
 * checks media permissions through Dexter, reads a cross-promotion deep link from ConfigStore, or
 * opens the asset picker. Deep links go through openDeepLink, which logs failures instead of
 * throwing them. The template launcher is registered in init, so the controller must be built
 * before the activity is started. The short open* methods forward to these paths with fixed
 * service names.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import app.access.MediaAccessHelper
import app.config.ConfigStore
import app.editor.TaggedCallback
import app.extensions.isTrue
import app.logging.AppLogger
import app.media.gallery.MediaFilter
import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator
import app.permission.PermissionListener
import Te.PermissionRequester
import app.results.ActivityResultHandler
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import picker.PickerIntentFactory
import ixvelio.app.remove.data.CrossPromotionDeeplinksConfig
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.templates.TemplatesActivity
import ixvelio.app.remove.melvovan.data.template.Template

class HomePageController(
    val activity: HomeComposeActivity,
    serviceAnalytics: PopupServiceAnalytics
) {

    /**
     * Every permission-gated path below calls request on this with a Boolean callback and true.
     */
    val gate = PermissionRequester(activity)
    val permissionHelper = MediaAccessHelper(activity)

    /** Opens the template screen, whose chosen template comes back to [ActivityResultHandler] kind 13. */
    val templateLauncher: androidx.activity.result.ActivityResultLauncher<Intent>

    init {
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why this happens during construction.
        templateLauncher = activity.registerForActivityResult(androidx.fragment.app.Z_2(2), ActivityResultHandler(this, 13))
    }

    fun handleServiceClick(
        service: String,
        categoryId: String? = null,
        selectedTemplate: Template? = null
    ) {

        // Branch choice: "templates" with no template opens the template list. "templates" or
        // "snap_bg" with a template takes the last branch. Every other call takes the middle
        // branch, and there any template is ignored. For example, "snap_bg" with a null template
        // reaches the generic photo picker.
        if (service == "templates" && selectedTemplate == null) {

            gate.request({ granted: Boolean ->
                if (granted) {
                    val intent = Intent(activity, TemplatesActivity::class.java)
                    // A null categoryId is still put as the extra.
                    intent.putExtra("category_id", categoryId)
                    templateLauncher.launch(intent)
                }
            }, true)

        } else if ((service != "templates" && service != "snap_bg") || selectedTemplate == null) {

            if (service == "enhance_video") {

                // One callback serves both outcomes below, so the follow-up is the same whether
                // permission was already held or has just been granted.
                val onGranted = HomeActionHandler(this, 3)

                val granted =
                    MediaAccessHelper.requiredPermissions().all {
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            permissionHelper.activity, it
                        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                    }

                // Permissions are requested only when one is missing and the helper does not let the flow go on.
                if (!granted && !permissionHelper.canProceed()) {

                    // Dexter asks for every required permission at once and hands the result to a
                    // PermissionListener built with onGranted.
                    Dexter.withContext(permissionHelper.activity)
                        .withPermissions(MediaAccessHelper.requiredPermissions())
                        .withListener(PermissionListener(permissionHelper, onGranted, 1))
                        .check()

                } else {

                    // When everything is granted, or the helper allows proceeding, the callback
                    // runs at once with true.
                    onGranted(true)

                }

            } else if (service == "photo_collage") {

                gate.request(HomeActionHandler(this, 4), true)

            } else if (service == "fit_room") {

                // The "fit_room" link comes from the remote cross-promotion config. The first
                // entry whose feature matches case-insensitively supplies deferredDeepLink. If the
                // config or entry is missing, or the link is null, nothing opens, but the click is
                // still logged.
                val config = ConfigStore.getObject(
                    CrossPromotionDeeplinksConfig::class.java,
                    "CROSS_PROMOTION_CONFIG"
                ) as CrossPromotionDeeplinksConfig?
                val deeplink = config?.deepLinks
                    ?.find { it.feature?.equals("fit_room", ignoreCase = true).isTrue() }
                    ?.deferredDeepLink
                deeplink?.let { openDeepLink(it) }

            } else {

                gate.request({ granted: Boolean ->
                    if (granted) {
                        // Generic path: the service name becomes the picker's config name with
                        // single photo selection. The fourth argument is true for every service
                        // except "enhance_image".
                        activity.startActivity(
                            PickerIntentFactory.createIntent(
                                activity,
                                AssetPickerConfig(
                                    service,
                                    MediaFilter.PHOTO,
                                    SelectionType.Single,
                                    service != "enhance_image",
                                    false
                                ),
                                null
                            )
                        )
                    }
                }, true)

            }

        } else {

            // Reached with a non-null template for "templates" or "snap_bg"; the template travels
            // to TaggedCallback kind 2.
            gate.request(TaggedCallback(2, this, selectedTemplate), true)

        }

        // Runs after whichever branch was taken, so the click is logged even when permission is
        // denied or no deep link is found.
        val bundle = com.bumptech.glide.c_2.j(Pair("service_mode", service))
        Firebase.analytics.logEvent("HOMEPAGE_CLICK_SERVICE", bundle)
    }

    fun onTopBannerClicked(deeplink: String) {

        // Failures are handled inside openDeepLink, so the banner event below is logged even when
        // the link cannot open.
        openDeepLink(deeplink)

        val bundle = com.bumptech.glide.c_2.j(Pair("deeplink", deeplink))

        Firebase.analytics
            .logEvent("HOMEPAGE_CLICK_TOP_BANNER", bundle)
    }

    fun openDeepLink(deeplink: String) {

        // runCatching keeps a URI that no app can handle (ActivityNotFoundException) from crashing
        // the home screen.
        runCatching {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, deeplink.toUri())
            )
        }.onFailure {
            AppLogger.logError(it)
        }

    }

    fun onProButtonClicked(planType: PlanType) {
        activity.startActivity(
            PremiumPlanNavigator.createIntent(
                activity,
                "home_pro_icon",
                planType
            )
        )
        // An empty bundle means the event carries no parameters.
        val bundle = Bundle()
        Firebase.analytics
            .logEvent("HOMEPAGE_CLICK_PRO_BUTTON", bundle)
    }

    // The home screen's navigation (the home composables reach this controller through
    // home.LocalHomeNavigator).

    /** The home activity, as the settings action reads it. */
    val context: android.content.Context get() = activity

    /** The main button: a photo from the gallery into the editor. */
    fun openGallery() = handleServiceClick("editor_preview")

    /**
     * "assistant" has no branch of its own, so it opens the generic single-photo picker.
     */
    fun openAiAssistant() = handleServiceClick("assistant")

    fun openPremium() = onProButtonClicked(PlanType.NORMAL)

    /** "View more tools": the editor, which lists every tool. */
    fun openAllTools() = handleServiceClick("editor_preview")

    fun openTool(tool: app.model2.SnapService) = handleServiceClick(tool.service)

    /**
     * Behaves the same as openTool.
     */
    fun openService(service: app.model2.SnapService) = handleServiceClick(service.service)

    /** A template of the home feed opens through its deep link. */
    fun openTemplate(template: Any) {
        // Any template that is not FeedItemData is ignored without notice.
        if (template is ixvelio.app.remove.data.FeedItemData) openDeepLink(template.deeplink)
    }

    /** The store page of this app; the web page when no store app is installed. */
    fun openStoreReview() {
        val packageName = activity.packageName
        try {
            // The market scheme needs a store app to handle it; without one, the web page opens
            // through openDeepLink, which logs its own failure.
            activity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (e: android.content.ActivityNotFoundException) {
            openDeepLink("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun openSettingScreen() {
        // Named by class name: the settings screen is built apart from the home.
        activity.startActivity(Intent().setClassName(activity, "ixvelio.app.remove.screen.setting.SettingActivity"))
        // Logged after the start request, whether or not the screen actually opens.
        Firebase.analytics.logEvent("HOMEPAGE_CLICK_SETTING", Bundle())
    }
}
