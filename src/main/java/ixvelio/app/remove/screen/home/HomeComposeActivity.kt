/*
 * Hosts the Compose home screen and routes the intents that open it to the home's navigation
 * controller. onCreate runs the process and boot guards before super.onCreate. On Android 13 and
 * up it asks for notification permission when missing. It then attaches the billing observer, sets
 * edge-to-edge Compose content and loads the home. Only on a fresh start does it route a
 * shared-media intent, or otherwise a deep link; onNewIntent passes each later intent through both
 * handlers. The back press and the rating dialog's close both end in clearTempFilesAndFinish.
 */
package ixvelio.app.remove.screen.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import appguard.ProcessGuard
import app.remove.premium.BaseActivity
import bootguard.BootGuard
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.billing.BillingManager
import app.billing.VideoRepository
import app.ui.HomePageController
import app.ui.PopupServiceAnalytics
import kotlinx.coroutines.launch
import app.media.gallery.MediaFilter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.editor.bindings.TaggedHolder
import app.preferences.AppPreferences
import app.rating.RatingDialogFragment
import sharing.IntentExtras
import java.io.File
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

class HomeComposeActivity : BaseActivity() {
    private val homeViewModel by viewModel<HomeViewModel>()
    private val lifecycleObserver by inject<BillingManager>()
    private val helper by inject<AppController>()
    private val permissionHelper = PopupServiceAnalytics()
    private val intentHandler = HomePageController(this, permissionHelper)
    private val notificationPermissionRequester = NotificationPermissionRequester(this)

    /** The home's navigation, which the home screen's composables reach through home.LocalHomeNavigator. */
    val homeNavigator: HomePageController get() = intentHandler

    /** The home's view model, as the screen's code reads it. */
    override val viewModel: HomeViewModel get() = homeViewModel

    /**
     * Closes any open dialogs first. Rating stores submitted_rating as true, while closing the
     * dialog deletes temp files and finishes the activity.
     */
    override fun showRatingDialog() {
        dismissAllDialogs()
        RatingDialogFragment()
            .apply {
                onRated = {
                    AppPreferences.setBoolean(AppContextHolder.get(), "submitted_rating", true)
                }
                onClosed = {
                    clearTempFilesAndFinish()
                }
            }.show(supportFragmentManager, "")
    }

    /**
     * Reads open_service from the intent extras first, then from the data URI's query, so a link
     * ending in ?open_service=x&category_id=y works when no extras are set. With no service in
     * either place, nothing happens. category_id is optional and is looked up in the same order.
     */
    fun handleDeepLink(intent: Intent?) {
        intentHandler.handleServiceClick(
            service =
                intent?.getStringExtra("open_service")
                    ?: intent
                        ?.data
                        ?.getQueryParameter("open_service")
                    ?: return,
            categoryId =
                intent?.getStringExtra("category_id")
                    ?: intent?.data?.getQueryParameter("category_id"),
        )
    }

    /**
     * listFiles gives null when the directory is missing or unreadable, and orEmpty turns that
     * into no deletions. deleteRecursively also removes temp_ directories along with their
     * contents.
     */
    fun clearTempFilesAndFinish() {
        File(viewModel.imageUtils.getImagesDirectory())
            .listFiles()
            .orEmpty()
            .filter { it.name.startsWith("temp_") }
            .forEach { it.deleteRecursively() }
        finish()
    }

    /** The home's action button: runs the video-enhance service, the same as its service entry. */
    fun onActionClick() {
        intentHandler.handleServiceClick("enhance_video")
    }

    /** The video-enhancement jobs, resolved on first use. */
    val videoRepositoryLazy: Lazy<VideoRepository> = inject()

    /** Starts a new video enhancement: the picker of the video to enhance. */
    fun openVideoEnhancer() {
        openVideoPicker()
    }

    fun openVideoPicker() {
        val intent = Intent(this, AssetPickerActivity::class.java)
        intent.putExtra("config", AssetPickerConfig("enhance_video", MediaFilter.VIDEO, SelectionType.Single, true, false))
        // The cast selects the Parcelable overload of putExtra, so the template key is present
        // with a null value.
        intent.putExtra("template", null as Parcelable?)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both guards run before super.onCreate, so they act before the base activity's own setup.
        ProcessGuard.process(this)
        BootGuard.install(this)
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("HOMEPAGE_LAUNCH", Bundle())
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                notificationPermissionRequester.launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        lifecycle.addObserver(lifecycleObserver)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { HomeScreen() }

        viewModel.loadHome()

        // A non-null saved state means the activity is being recreated. The launch intent was then
        // already handled and the flags already synced, so both steps are skipped.
        if (savedInstanceState == null) {
            // A shared item takes priority; the deep link is checked only when the intent carries
            // no shared URI.
            if (IntentExtras.getSharedUri(intent) != null) {
                val sharedIntent = intent
                lifecycleScope.launch { intentHandler.handleSharedIntent(sharedIntent) }
            } else {
                handleDeepLink(intent)
            }
            lifecycleScope.launch { AppPreferences.syncFlags() }
        }
    }

    override fun onBackPressed() {
        AppPreferences.getBoolean(AppContextHolder.get(), "submitted_rating", false)
        val shouldSuggestRating = false
        if (shouldSuggestRating) {
            showRatingDialog()
        } else {
            clearTempFilesAndFinish()
        }
    }

    override fun onDestroy() {
        // Clears first_launch whenever the activity is destroyed, which also happens on
        // configuration changes.
        AppPreferences.setBoolean(AppContextHolder.get(), "first_launch", false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The watermark flag set by watching ads is cleared on every resume.
        AppPreferences.setWatermarkDisabledByWatchAds(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike in onCreate, a new intent goes to both the shared-intent handler and the
        // deep-link handler.
        lifecycleScope.launch { intentHandler.handleSharedIntent(intent) }
        handleDeepLink(intent)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Read by the onboarding before it opens the home; the home runs single-top. */
        const val launchMode = 0
    }
}
