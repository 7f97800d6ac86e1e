/*
 * Supplies the construction logic for Koin definitions: one callback class, set up with an
 * integer, whose invoke switches on that integer and builds one object per case from the given
 * scope. Each case resolves its dependencies by type, through scope.get or the Android context
 * helpers, and passes them by position to a constructor. The order of the locals or inline
 * arguments is the order in which the dependencies are resolved. Some cases construct objects that
 * other cases then resolve, such as EditHistory and BlurBgDependencies, so those definitions must
 * be registered for the dependent cases to succeed.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import Be.EditHistory
import Be.EditorViewModel
import Ce.AnalyticsTracker
import Ce.ProcessorFactory
import Df.ScopeHolder
import Ge.EnhanceViewModel
import Le.SubscriptionViewModel
import Me.RemoveBgViewModel
import Me.RemoveObjectViewModel
import Ne.ToolsViewModel
import Od.BaseViewModel
import Te.ImageActionHandler
import Ue.ResultStorage
import Uf.SaveResultUseCase
import Xe.GaltaVikViewModel
import Yd.OnboardSurveyViewModel
import Ye.FilterViewModel
import minebex.CollageViewModel
import dc.BrushSizeCallback
import de.GaltaVikApi
import `if`.AdvancedViewModel
import app.editor.navigation.ResultViewModel
import app.enhancer.EnhancerResultViewModel
import app.enhancer.EnhancerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import app.dispatch.Scope
import qf.VideoViewModel
import saveoptions.ImageEditViewModel
import app.billing.BillingManager
import app.billing.BitmapRepository
import app.billing.EraseApi
import app.billing.ImageUtils
import app.billing.NavigationStack
import app.billing.SelectiveSegmenter
import app.billing.SettingsRepository
import app.billing.SubscriptionManager
import app.billing.SubscriptionRepository
import app.billing.ToolRepository
import app.billing.VideoRepository
import ixvelio.app.remove.screen.aiart.AiArtViewModel
import ixvelio.app.remove.screen.aihair.HairViewModel
import ixvelio.app.remove.screen.blurbg.BlurBgDependencies
import ixvelio.app.remove.screen.blurbg.BlurBgViewModel
import ixvelio.app.remove.screen.crop.CropViewModel
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import ixvelio.app.remove.screen.expression.AiExpressionViewModel
import ixvelio.app.remove.screen.expression.FaceSelectionViewModel
import ixvelio.app.remove.screen.selective.SelectiveEditViewModel
import account.AccountViewModel
import w4.ImageLoader

// Koin definition bodies (single, factory and viewModel), chosen by definitionId.
class ModuleDefinitions(val definitionId: Int) : BrushSizeCallback<Scope, ParametersHolder, Any> {

    /**
     * Runs on each Koin resolution of the definition this instance backs; whether that yields a
     * shared or a fresh object depends on how the definition is registered, not on this method.
     * The result is typed Any, so the caller relies on definitionId matching the registered type.
     * A missing dependency makes its scope.get throw before the constructor runs, so no object is
     * ever half built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // definitionId values 0 through 28 have explicit cases; every other value, negative ones
        // included, falls to the else case. For example, an instance created with 29 or with -1
        // builds an AiArtViewModel.
        return when (definitionId) {
            0 -> {
                // Most branches resolve the same four values: billing, settings, Android context
                // and GaltaVikApi. They then pass them in that order to a view model constructor.
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                ImageEditViewModel(billingManager, settingsRepository, context, galtaVikApi)
            }
            // Here the locals named billingManager and settingsRepository hold an ImageUtils and a
            // BillingManager. The same pairing recurs in cases 2, 4, 6, 11, 14, 15, 16, 20, 21,
            // 24, 25, 26 and 28, so go by the types, not the names, when changing these cases.
            1 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                // The remove object screen also takes the erase API, its edit history, its saved
                // state and the image-pick service.
                RemoveObjectViewModel(
                    billingManager, settingsRepository, context, galtaVikApi, scope.get<EraseApi>(),
                    scope.get<NavigationStack>(), scope.get<SavedStateHandle>(), scope.get<ImageActionHandler>()
                )
            }
            // Adds a BitmapRepository as the fifth argument; it is resolved after the other four
            // because Kotlin evaluates call arguments left to right.
            2 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                RemoveBgViewModel(billingManager, settingsRepository, context, galtaVikApi, scope.get<BitmapRepository>())
            }
            // Built with no dependencies; case 6 resolves an EditHistory from the scope, and this
            // is the only case here that constructs one.
            3 -> EditHistory()
            4 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                // Despite its name, this local holds a ToolRepository.
                val bitmapRepository = scope.get<ToolRepository>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                val imageActionHandler = scope.get<ImageActionHandler>()
                // The saved state handle goes first although it is resolved after most of the
                // others; constructor position, not resolution order, decides where each value
                // lands.
                CollageViewModel(
                    savedStateHandle,
                    billingManager,
                    settingsRepository,
                    context,
                    galtaVikApi,
                    bitmapRepository,
                    imageActionHandler
                )
            }
            // Builds its object from the API client, the analytics tracker and BillingManager,
            // resolved in that order.
            5 -> {
                val galtaVikApi = scope.get<GaltaVikApi>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                val billingManager = scope.get<BillingManager>()
                ProcessorFactory(galtaVikApi, analyticsTracker, billingManager)
            }
            // The editor needs twelve resolved values, more than any other case, so it fails if
            // any one of them lacks a definition.
            6 -> {
                val savedStateHandle = scope.get<SavedStateHandle>()
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                // Depends on an EditHistory definition such as the one case 3 builds.
                val editHistory = scope.get<EditHistory>()
                val scopeHolder = scope.get<ScopeHolder>()
                // This local holds the EraseApi; the later processorFactory and navigationStack
                // locals likewise hold an AnalyticsTracker and a SettingsRepository.
                val bitmapRepository = scope.get<EraseApi>()
                val toolRepository = scope.get<ToolRepository>()
                val imageActionHandler = scope.get<ImageActionHandler>()
                val processorFactory = scope.get<AnalyticsTracker>()
                val navigationStack = scope.get<SettingsRepository>()
                EditorViewModel(
                    savedStateHandle,
                    billingManager,
                    settingsRepository,
                    context,
                    galtaVikApi,
                    editHistory,
                    scopeHolder,
                    bitmapRepository,
                    toolRepository,
                    imageActionHandler,
                    processorFactory,
                    navigationStack
                )
            }
            // Cases 7 and 9 resolve exactly the four types case 0 resolves, in the same order and
            // positions; only the constructed class differs.
            7 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                FilterViewModel(billingManager, settingsRepository, context, galtaVikApi)
            }
            // Like case 10, this needs only the SubscriptionManager, so it can be resolved without
            // the image or API dependencies.
            8 -> {
                val subscriptionManager = scope.get<SubscriptionManager>()
                SubscriptionViewModel(subscriptionManager)
            }
            9 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                AdvancedViewModel(billingManager, settingsRepository, context, galtaVikApi)
            }
            10 -> {
                val subscriptionManager = scope.get<SubscriptionManager>()
                AccountViewModel(subscriptionManager)
            }
            11 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                CropViewModel(billingManager, settingsRepository, context, galtaVikApi)
            }
            // Only the saved state handle is needed, so this view model takes no billing, API or
            // context dependency.
            12 -> {
                val savedStateHandle = scope.get<SavedStateHandle>()
                AddTextViewModel(savedStateHandle)
            }
            // The onboarding view model takes the context first and gets ImageUtils and
            // BillingManager in its last two positions. The SettingsRepository is still looked up,
            // so its definition must exist for this case to succeed.
            13 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                app.editor.compose.OnboardingViewModel(context, scope.get<SavedStateHandle>(), galtaVikApi, scope.get<ImageUtils>(), billingManager)
            }
            // Resolves and passes the same seven types in the same positions as case 4; only the
            // constructed class differs.
            14 -> {
                val savedStateHandle = scope.get<SavedStateHandle>()
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val toolRepository = scope.get<ToolRepository>()
                val imageActionHandler = scope.get<ImageActionHandler>()
                ToolsViewModel(
                    savedStateHandle,
                    billingManager,
                    settingsRepository,
                    context,
                    galtaVikApi,
                    toolRepository,
                    imageActionHandler
                )
            }
            // The result screen resolves its save use case and result storage before the shared
            // set and passes them as its first two arguments.
            15 -> {
                val saveResultUseCase = scope.get<SaveResultUseCase>()
                val resultStorage = scope.get<ResultStorage>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                ResultViewModel(
                    saveResultUseCase,
                    resultStorage,
                    savedStateHandle,
                    billingManager,
                    settingsRepository,
                    context,
                    galtaVikApi
                )
            }
            // Uses androidApplication() so the view model receives an Application rather than a
            // plain Context; this lookup fails if no Application is registered in the container.
            16 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val application: Application = scope.androidApplication()
                val galtaVikApi = scope.get<GaltaVikApi>()
                GaltaVikViewModel(billingManager, settingsRepository, application, galtaVikApi, scope.get<SavedStateHandle>())
            }
            // Needs the BlurBgDependencies that case 18 builds, resolved last and passed in sixth
            // position after the EraseApi.
            17 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val eraseApi = scope.get<EraseApi>()
                val blurBgDependencies = scope.get<BlurBgDependencies>()
                BlurBgViewModel(billingManager, settingsRepository, context, galtaVikApi, eraseApi, blurBgDependencies)
            }
            // Its only input is the Android context, so it resolves even when none of the app's
            // repositories are registered.
            18 -> {
                val context: Context = scope.androidContext()
                BlurBgDependencies(context)
            }
            // Constructs the same class from the same resolved types, in the same order, as case
            // 17.
            19 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val eraseApi = scope.get<EraseApi>()
                val blurBgDependencies = scope.get<BlurBgDependencies>()
                BlurBgViewModel(billingManager, settingsRepository, context, galtaVikApi, eraseApi, blurBgDependencies)
            }
            // Resolves the ImageUtils and BillingManager pairing, then the Android context and the
            // API client, and builds the onboarding survey view model from them.
            20 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val viewModel: BaseViewModel = OnboardSurveyViewModel(billingManager, settingsRepository, context, galtaVikApi)
                // initialize() runs before the object is returned, so callers of this definition
                // never see the instance in its state before initialize.
                viewModel.initialize()
                viewModel
            }
            // Adds the SelectiveSegmenter and the saved state handle after the shared four values,
            // in that order.
            21 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val selectiveSegmenter = scope.get<SelectiveSegmenter>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                SelectiveEditViewModel(
                    billingManager,
                    settingsRepository,
                    context,
                    galtaVikApi,
                    selectiveSegmenter,
                    savedStateHandle
                )
            }
            // Cases 22 and 23 pass the same five types in the same order, context first and
            // SettingsRepository last, to different classes.
            22 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                AiExpressionViewModel(context, savedStateHandle, galtaVikApi, billingManager, settingsRepository)
            }
            23 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                FaceSelectionViewModel(context, savedStateHandle, galtaVikApi, billingManager, settingsRepository)
            }
            // Cases 24, 25 and 27 take the Context straight from scope.get instead of through
            // androidContext(), so they depend on a binding registered under the Context type.
            24 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context = scope.get<Context>()
                val galtaVikApi = scope.get<GaltaVikApi>()
                // The ImageLoader comes from the container and is passed last, after the API
                // client.
                val imageLoader = scope.get<ImageLoader>()
                EnhanceViewModel(billingManager, settingsRepository, context, galtaVikApi, imageLoader)
            }
            25 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context = scope.get<Context>()
                val galtaVikApi = scope.get<GaltaVikApi>()
                EnhancerViewModel(billingManager, settingsRepository, context, galtaVikApi)
            }
            // Pairs the Application from androidApplication() with a VideoRepository, the same
            // repository type that case 27 resolves.
            26 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val application: Application = scope.androidApplication()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val videoRepository = scope.get<VideoRepository>()
                EnhancerResultViewModel(billingManager, settingsRepository, application, galtaVikApi, videoRepository)
            }
            // Here BillingManager and SettingsRepository are the actual types. The constructor
            // takes the context and API first, then billing, the video repository and the
            // settings.
            27 -> {
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context = scope.get<Context>()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val videoRepository = scope.get<VideoRepository>()
                VideoViewModel(context, galtaVikApi, billingManager, videoRepository, settingsRepository)
            }
            // Passes the saved state handle and the ImageActionHandler after the shared four
            // values.
            28 -> {
                val billingManager = scope.get<ImageUtils>()
                val settingsRepository = scope.get<BillingManager>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                val imageActionHandler = scope.get<ImageActionHandler>()
                HairViewModel(
                    billingManager,
                    settingsRepository,
                    context,
                    galtaVikApi,
                    savedStateHandle,
                    imageActionHandler
                )
            }
            else -> {
                // Reached for every definitionId outside 0 to 28. Unlike the ImageUtils cases,
                // this case resolves BillingManager and SettingsRepository for the first two slots
                // and passes ImageUtils separately in fifth position.
                val billingManager = scope.get<BillingManager>()
                val settingsRepository = scope.get<SettingsRepository>()
                val context: Context = scope.androidContext()
                val galtaVikApi = scope.get<GaltaVikApi>()
                val imageUtils = scope.get<ImageUtils>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                val imageActionHandler = scope.get<ImageActionHandler>()
                AiArtViewModel(
                    billingManager,
                    settingsRepository,
                    context,
                    galtaVikApi,
                    imageUtils,
                    savedStateHandle,
                    imageActionHandler
                )
            }
        }
    }
}
