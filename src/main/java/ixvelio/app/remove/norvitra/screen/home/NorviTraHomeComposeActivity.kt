/*
 * Runs the passport photo home screen and steps the user from template choice, through picking an
 * image and background removal, to the background editor. onCreate draws the Compose UI, loads
 * templates on the IO dispatcher and records any image passed in the launching Intent as
 * pendingUri. Every template choice, whether from the composable callbacks or the view model's
 * templateSelected flow, goes through startRemoveBackground. That method stores selectedTemplate
 * and either uses pendingUri once or opens the picker. The picker and removal results come back
 * through two launchers, and both later steps return early if selectedTemplate is still null.
 */
package ixvelio.app.remove.norvitra.screen.home

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.fragment.app.Z_2
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import appcontext.appContext
import app.remove.premium.BaseActivity
import base.BaseViewModel
import intents.getStreamUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.gallery.MediaFilter
import navigation.NavController
import app.passport.ui2.CountryViewModel
import passporthome.HomeContent
import app.passport.ui2.HomeScreenComposable
import passporthome.NorviTraHomeViewModel
import passporthome.SelectTemplateContent
import Te.PermissionRequester
import app.preferences.AppPreferences
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import systembars.SystemBarUtils
import systemui.ContextRunner
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.passport.ui2.HomeScreenBridges
import app.passport.ui2.HomeStateCollector
import app.passport.ui2.NorviTraLazyFactory
import kotlinx.coroutines.CoroutineScope

class NorviTraHomeComposeActivity : BaseActivity() {
    override val viewModel: NorviTraHomeViewModel get() = homeViewModel

    /**
     * Built on first read with no locking, so it must first be touched on the main thread, as
     * onCreate does.
     */
    private val homeViewModel: NorviTraHomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[NorviTraHomeViewModel::class.java]
    }
    private val countryViewModel: CountryViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CountryViewModel>()
    }
    private val permissionRequester = PermissionRequester(this)

    /** The ads manager, from Koin when first read ([NorviTraLazyFactory] kind 0); [HomeStateCollector] preloads its ads. */
    @JvmField
    val adsManagerLazy: lang.Lazy<Any?> = object : lang.Lazy<Any?>, Lazy<Any?> by lazy(NorviTraLazyFactory(this, 0)) {}

    /**
     * Its result goes to removeBackgroundResult, which maps RESULT_OK and RESULT_CANCELED to
     * different next steps.
     */
    private val removeBackgroundLauncher = registerForActivityResult(
        Z_2(2),
        this::removeBackgroundResult
    )
    private val pickerLauncher = registerForActivityResult(
        Z_2(2), ::onPickerResult
    )

    /**
     * Set by startRemoveBackground and read by openBackgroundRemover and goToBackgroundEditor,
     * which both do nothing while it is null.
     */
    var selectedTemplate: PassportTemplate? = null
    /**
     * Filled by handleIntent and cleared when consumed, so a shared image is used for only one
     * template choice.
     */
    var pendingUri: Uri? = null

    // ========== Lifecycle ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { HomeScreenComposable(this, 2).invoke(currentComposer, 0) }
        ContextRunner.applyDefaultSystemBars(this)
        val viewModel = homeViewModel
        // Loading is switched off before the template load starts, so the screen is not blocked
        // while the IO job runs.
        viewModel.setLoading(false)
        // Load passport templates
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Runs in the view model's scope, so it ends when the view model is cleared, not when
            // this activity is recreated.
            viewModel.loadTemplates()
        }
        handleIntent(intent)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = HomeStateCollector(this, null) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch {
            // collect never returns while the lifecycle scope lives, so it has its own launch so
            // it does not block the code above.
            homeViewModel.templateSelected.collect { template -> startRemoveBackground(template) }
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // A new share or deep link replaces pendingUri, and one with neither an image nor a "uri"
        // parameter clears it.
        handleIntent(newIntent)
    }

    override fun onDestroy() {
        // Written before super.onDestroy, so the flag is already false when this activity next
        // starts.
        AppPreferences.putBooleanPref(
            IxveLioApplication.instance.appContext(),
            "first_launch",
            false
        )

        super.onDestroy()
    }

    // ========== Screens ==========

    @Composable
    fun SelectTemplateScreen(navController: NavController) {
        ContextRunner.applyDefaultSystemBars(this)
        // The lambdas, in order, go back, start removal for a template, open the picker, finish
        // the activity and act as the system back press.
        SelectTemplateContent(
            homeViewModel,
            { navController.popBackStack() },
            { template -> startRemoveBackground(template) },
            { launchPicker() },
            { finish() },
            { onBackPressedDispatcher.onBackPressed() }
        )
    }

    @Composable
    fun HomeScreen(navController: NavController) {
        SystemBarUtils.setStatusBarColor(this, 2131100586, true)
        HomeContent(homeViewModel, navController, { template -> startRemoveBackground(template) })
    }

    /** [HomeScreen] in its compiled form (composer, change flags), as its restart lambda (HomeSectionComposable kind 0) draws it. */
    fun renderHomeContent(navController: NavHostController, composer: Composer, changed: Int) =
        HomeScreenBridges.homeScreen(this, navController, composer, changed)

    /** [SelectTemplateScreen] in its compiled form, as HomeSectionComposable kind 1 draws it. */
    fun renderHomeSection(navController: NavHostController, composer: Composer, changed: Int) =
        HomeScreenBridges.detailScreen(this, navController, composer, changed)

    /** The home's navigation, kept when the home screen draws; [openTemplates] goes on through it. */
    var homeNavController: NavController? = null

    /** The home's "create new": the full template list. */
    fun openTemplates() {
        // Does nothing until the home screen has stored its controller.
        homeNavController?.navigate("id_photo_picker")
    }

    // ========== Data Loading ==========
    fun handleIntent(intent: Intent?) {
        // Checked first, so EXTRA_STREAM wins over a deep link's "uri" query parameter when an
        // Intent carries both.
        val extraUri = intent?.getStreamUri()

        if (intent != null && extraUri != null) {
            // Image passed in EXTRA_STREAM
            pendingUri = extraUri
            // Removed from the Intent so that a later handleIntent on the same Intent object does
            // not set the image again.
            intent.removeExtra(Intent.EXTRA_STREAM)
        } else {
            // Deep link carrying the image in its "uri" query parameter
            pendingUri = intent?.data?.getQueryParameter("uri")?.toUri()
        }
    }


    // ========== User Action ==========
    fun startRemoveBackground(template: PassportTemplate) {
        selectedTemplate = template
        val uri = pendingUri

        // For example, an app shares a photo and the user taps a template. The shared uri is used
        // and cleared, so a second template tap opens the picker.
        if (uri != null) {
            // Image already provided: go straight to background removal
            pendingUri = null // Clear to prevent reuse
            permissionRequester.request({
                openBackgroundRemover(uri)
            }, false)
        } else {
            // No image yet: let the user pick one
            permissionRequester.request({ launchPicker() }, false)
        }
    }

    fun launchPicker() {
        pickerLauncher.launch(
            Intent(this, AssetPickerActivity::class.java).apply {
                putExtra("config", AssetPickerConfig("passport_maker", MediaFilter.PHOTO, SelectionType.Single, true, true))
                // The picker gets a null "template" extra, so the key is present but holds no
                // template.
                putExtra("template", null as Parcelable?)
            }
        )
    }
    // ========== Remove Background ==========
    private fun onPickerResult(result: ActivityResult) {
        // A cancelled pick closes this screen through the back dispatcher instead of staying on
        // the template list.
        if (result.resultCode != RESULT_OK) {
            onBackPressedDispatcher.onBackPressed()
            return
        }

        // Final uri for Passport Maker
        val uri = result.data?.data

        if (uri == null) {
            Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show()
        } else {
            openBackgroundRemover(uri)
        }
    }

    /**
     * Opens background remover activity with template and image URI
     *
     * @param imageUri URI of the image to process
     */
    fun openBackgroundRemover(imageUri: Uri) {
        // Nothing opens without a template, because the removal screen requires the "template"
        // extra.
        val template = selectedTemplate ?: return

        val intent = Intent(this, NorviTraRemoveBackgroundActivity::class.java)
            .putExtra(PASSPORT_TEMPLATE_KEY, template)

        // The image goes in the Intent data, where NorviTraRemoveBackgroundActivity reads it with
        // intent.data.
        intent.setData(imageUri)

        removeBackgroundLauncher.launch(intent)
    }

    private fun removeBackgroundResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            @Suppress("DEPRECATION")
            val data = result.data?.getParcelableExtra<NorviTraRemovedImageData>(
                REMOVE_BG_RESULT_KEY
            ) ?: return
            goToBackgroundEditor(data)
        } else {
            // Cancelled background removal reopens the picker
            if (result.resultCode == RESULT_CANCELED) {
                displayFullScreenAd { launchPicker() }
            }
        }
    }

    /**
     * Navigates to background editor with selected template and background removal result
     *
     * @param removedImageData Result from background removal
     */
    private fun goToBackgroundEditor(removedImageData: NorviTraRemovedImageData) {
        val template = selectedTemplate ?: return

        val intent =
            Intent(this, NorviTraBackgroundEditorComposeActivity::class.java).apply {
                putExtra("template", template)
                putExtra("removed_image_data", removedImageData)
                // CLEAR_TOP reuses an editor already on the back stack, and finish() takes the
                // home screen out of it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        startActivity(intent)
        finish()
    }

    companion object {
        /** Read by the home's click handlers before they act; its value is not used. */
        const val requestCode = 0

        private const val PASSPORT_TEMPLATE_KEY = "template"
        private const val REMOVE_BG_RESULT_KEY = "removed_image_data"
    }
}
