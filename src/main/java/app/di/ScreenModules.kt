package app.di

import analytics.AnalyticsTracker
import analytics.DeviceInfoProvider
import app.ads.AdsManagerHelper
import app.ads.DefinitionFactory
import app.billing.BannerLoader
import app.billing.BillingManager
import app.billing.BitmapRepository
import app.billing.EraseApi
import app.billing.ImageUtils
import app.billing.NavigationStack
import app.billing.SelectiveSegmenter
import app.billing.SettingsRepository
import app.billing.SubscriptionManager
import app.billing.ToolRepository
import app.billing.VideoRepository
import app.clock.ServerClock
import app.editor.EditHistory
import app.editor.state.ProcessorFactory
import app.media.gallery.MediaRepository
import app.notification.NotificationChannelCreator
import app.remove.template.TemplateRepository
import billing.ObjectRepository
import billing.PreferenceStore
import billing.UsageTracker
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.blurbg.BlurBgDependencies
import ixvelio.app.remove.screen.expression.ExpressionViewModel
import ixvelio.app.remove.screen.home.AppController
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.bind
import org.koin.dsl.module
import profile.PreferenceGateway
import profile.ProfileRepository
import repository.ScopeHolder
import screens.ServerClockHolder
import usecase.SaveResultUseCase

/*
 * The Koin module declarations over the definition grab-bags (DefinitionDispatcher, ModuleDefinition,
 * ModuleDefinitions, DefinitionFunction, app.ads.DefinitionFactory): each entry hands its scope and
 * parameters to the grab-bag branch that builds its type. Types that the screens resolve but whose
 * grab-bag branch builds another shape (or no branch builds) are declared with their constructor.
 * The definitions KoinModules.kt and the consent and image loader modules hold (RemoteConfig, the
 * network clients and APIs, ConsentHelper, the Coil loader) are not repeated here.
 */

/** The app-wide singles: clock, billing, repositories and the database (core definitions). */
val coreDefinitionsModule = module {
    single { DefinitionDispatcher(2).invoke(this, it) as ServerClock }
    single { DefinitionDispatcher(3).invoke(this, it) as SubscriptionManager }
    single { DefinitionDispatcher(4).invoke(this, it) as SelectiveSegmenter }
    single { DefinitionDispatcher(6).invoke(this, it) as SettingsRepository }
    single { DefinitionDispatcher(7).invoke(this, it) as BillingManager }
    single { DefinitionDispatcher(8).invoke(this, it) as PreferenceStore }
    single { DefinitionDispatcher(9).invoke(this, it) as DeviceInfoProvider }
    single { DefinitionDispatcher(10).invoke(this, it) as AnalyticsTracker }
    single { DefinitionDispatcher(11).invoke(this, it) as UsageTracker }
    single { DefinitionDispatcher(12).invoke(this, it) as VideoRepository }
    single { DefinitionDispatcher(13).invoke(this, it) as ImageUtils }
    single { DefinitionDispatcher(14).invoke(this, it) as ToolRepository }
    single { DefinitionDispatcher(15).invoke(this, it) as BitmapRepository }
    single { DefinitionDispatcher(16).invoke(this, it) as ObjectRepository }
    single { DefinitionDispatcher(17).invoke(this, it) as BannerLoader }
    single { DefinitionDispatcher(18).invoke(this, it) as PreferenceGateway }
    single { DefinitionDispatcher(19).invoke(this, it) as ScopeHolder }
    single { DefinitionDispatcher(20).invoke(this, it) as ProfileRepository }
    single { DefinitionDispatcher(21).invoke(this, it) as SaveResultUseCase }
    single { DefinitionDispatcher(22).invoke(this, it) as TemplateRepository }
    single { DefinitionDispatcher(23).invoke(this, it) as IxveLioDatabase }
    // The image-pick service every screen that prepares a picked image delegates to.
    single { DefinitionDispatcher(28).invoke(this, it) as Te.ImageProcessingServiceImpl } bind Te.ImageActionHandler::class
    // A new history per screen: the first commit registers it with kind 1 (factory).
    factory { ModuleDefinition(6).invoke(this, it) as NavigationStack }
    factory { ModuleDefinitions(3).invoke(this, it) as EditHistory }
    factory { ModuleDefinitions(18).invoke(this, it) as BlurBgDependencies }
    single { ModuleDefinitions(5).invoke(this, it) as Ce.ProcessorFactory }
    factory { ModuleDefinition(5).invoke(this, it) as app.velvavel.ui.ContextHolder }
    // No grab-bag branch builds these: the erase API over the backend, the device gallery of the
    // layer picker, and the home screen's helper.
    single { EraseApi(androidContext(), get()) }
    single { gallery.GalleryRepository(androidContext()) }
    // The retouch calls of the background editor's view model (ModuleDefinition 14), over the backend API.
    single { retouch.RetouchRepository(get()) }
    single { AppController(androidContext()) }
}

/** Ads, media and notification definitions (app.ads.DefinitionFactory). */
val adsDefinitionsModule = module {
    single { DefinitionFactory(4).invoke(this, it) as MediaRepository }
    factory { DefinitionFactory(7).invoke(this, it) as NotificationChannelCreator }
    single { DefinitionFactory(8).invoke(this, it) as ServerClockHolder }
    single { DefinitionFactory(10).invoke(this, it) as AdsManagerHelper }
    single { DefinitionFactory(11).invoke(this, it) as IxveLioFirebaseMessagingService }
    single { DefinitionFactory(14).invoke(this, it) as ProcessorFactory }
    single { DefinitionFactory(15).invoke(this, it) as ExpressionViewModel }
    // The passport home's ads manager (services.HomeService), which no grab-bag branch builds.
    single { app.ads.AdsManager(androidContext(), get()) }
}

/** The video enhance workers, built by WorkManager through Koin's worker factory. */
val workerDefinitionsModule = module {
    worker { DefinitionFactory(12).invoke(this, it) as EnhanceVideoUploadWorker }
    worker { DefinitionFactory(13).invoke(this, it) as EnhanceVideoClearWorker }
}

/** The screens' view models. */
val screenViewModelModule = module {
    // Splash and brush (DefinitionFunction).
    viewModel { DefinitionFunction(0).invoke(this, it) as app.splash.SplashViewModel }
    viewModel { DefinitionFunction(1).invoke(this, it) as app.brush.RemoveBgViewModel }

    // Core definitions that build view models.
    viewModel { DefinitionDispatcher(26).invoke(this, it) as editor.EditorViewModel }
    viewModel { DefinitionDispatcher(27).invoke(this, it) as app.removebg.RemoveBackgroundViewModel }
    viewModel { DefinitionDispatcher(29).invoke(this, it) as ixvelio.app.remove.screen.removebg.crop.CropViewModel }

    // Feature view models (ModuleDefinition). Kind 1 (StyleViewModel) is left out: no screen opens it,
    // and nothing in the tree implements the style source it takes.
    viewModel { ModuleDefinition(0).invoke(this, it) as ixvelio.app.remove.screen.skywizard.SkyWizardViewModel }
    viewModel { ModuleDefinition(4).invoke(this, it) as app.screen2.Screen2ViewModel }
    viewModel { ModuleDefinition(7).invoke(this, it) as app.velvavel.ui.EraseEditorViewModel }
    viewModel { ModuleDefinition(9).invoke(this, it) as app.scopedresult.ScopedSaveResultViewModel }
    viewModel { ModuleDefinition(13).invoke(this, it) as app.saveresult.SaveResultViewModel }
    viewModel { ModuleDefinition(17).invoke(this, it) as videoenhance.VideoEnhancerEditorViewModel }
    viewModel { ModuleDefinition(18).invoke(this, it) as app.sheet.SheetViewModel }
    viewModel { ModuleDefinition(24).invoke(this, it) as app.template.TemplateViewModel }
    viewModel { ModuleDefinition(27).invoke(this, it) as app.passportsettings.PassportSettingsViewModel }
    viewModel { ModuleDefinition(29).invoke(this, it) as app.passportupload.PassportUploadViewModel }
    viewModel { ModuleDefinition(2).invoke(this, it) as ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel }
    viewModel { ModuleDefinition(3).invoke(this, it) as app.norvitra.editor.NorviTraEditorViewModel }
    viewModel { ModuleDefinition(8).invoke(this, it) as app.velvavel.ui.EraseResultViewModel }
    viewModel { ModuleDefinition(10).invoke(this, it) as app.passport.ui2.CountryViewModel }
    viewModel { ModuleDefinition(11).invoke(this, it) as ixvelio.app.remove.melvovan.screen.home.list.HomeListViewModel }
    viewModel { ModuleDefinition(12).invoke(this, it) as app.templatelist.TemplateListViewModel }
    viewModel { ModuleDefinition(14).invoke(this, it) as app.editor.callbacks.RemoveBackgroundViewModel }
    viewModel { ModuleDefinition(15).invoke(this, it) as app.rating.RatingViewModel }
    viewModel {
        ModuleDefinition(16).invoke(this, it)
            as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerViewModel
    }
    viewModel {
        ModuleDefinition(20).invoke(this, it)
            as ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
    }
    viewModel { ModuleDefinition(21).invoke(this, it) as app.editor.callbacks.ImageUploadingBackgroundGenerator }
    viewModel { ModuleDefinition(22).invoke(this, it) as app.ui.OnboardingViewModel }
    viewModel {
        ModuleDefinition(23).invoke(this, it)
            as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
    }
    viewModel { ModuleDefinition(25).invoke(this, it) as previewmodel.PassportOpacityController }
    viewModel { ModuleDefinition(26).invoke(this, it) as app.remove.premium.SubscriptionViewModel }
    viewModel { ModuleDefinition(28).invoke(this, it) as app.restyle.RestyleViewModel }
    viewModel { restore.SplashNavigateState(get(), get(), get(), get(), get()) }

    // Screen view models (ModuleDefinitions). Kinds 2, 14, 19 and 25 build the same types as
    // DefinitionFunction 1 and ModuleDefinitions 4, 17 and ModuleDefinition 17.
    viewModel { ModuleDefinitions(0).invoke(this, it) as saveoptions.ImageEditViewModel }
    viewModel { ModuleDefinitions(1).invoke(this, it) as app.removeobj.ui.RemoveObjectViewModel }
    viewModel { ModuleDefinitions(4).invoke(this, it) as minebex.CollageViewModel }
    viewModel { ModuleDefinitions(6).invoke(this, it) as app.editor.EditorViewModel }
    viewModel { ModuleDefinitions(7).invoke(this, it) as Ye.FilterViewModel }
    viewModel { ModuleDefinitions(8).invoke(this, it) as Le.SubscriptionViewModel }
    viewModel { ModuleDefinitions(9).invoke(this, it) as `if`.AdvancedViewModel }
    viewModel { ModuleDefinitions(11).invoke(this, it) as ixvelio.app.remove.screen.crop.CropViewModel }
    viewModel { ModuleDefinitions(15).invoke(this, it) as app.editor.navigation.EditorViewModel }
    viewModel { ModuleDefinitions(16).invoke(this, it) as galtavik.ui.GaltaVikViewModel }
    viewModel { ModuleDefinitions(21).invoke(this, it) as ixvelio.app.remove.screen.selective.SelectiveEditViewModel }
    viewModel { ModuleDefinitions(24).invoke(this, it) as enhance.EnhanceViewModel }
    viewModel { ModuleDefinitions(26).invoke(this, it) as app.enhancer.EnhanceVideoViewModel }
    viewModel { ModuleDefinitions(27).invoke(this, it) as qf.VideoViewModel }
    viewModel { ModuleDefinitions(28).invoke(this, it) as ixvelio.app.remove.screen.aihair.HairViewModel }
    viewModel { ModuleDefinitions(10).invoke(this, it) as account.AccountViewModel }
    viewModel { ModuleDefinitions(13).invoke(this, it) as app.editor.compose.OnboardingViewModel }
    viewModel { ModuleDefinitions(20).invoke(this, it) as app.editor.compose.OnboardSurveyViewModel }
    viewModel { ModuleDefinitions(12).invoke(this, it) as ixvelio.app.remove.screen.editor.addtext.AddTextViewModel }
    viewModel { ModuleDefinitions(17).invoke(this, it) as ixvelio.app.remove.screen.blurbg.BlurBgViewModel }
    viewModel { ModuleDefinitions(22).invoke(this, it) as ixvelio.app.remove.screen.expression.AiExpressionViewModel }
    viewModel { ModuleDefinitions(23).invoke(this, it) as ixvelio.app.remove.screen.expression.FaceSelectionViewModel }
    viewModel { ModuleDefinitions(29).invoke(this, it) as ixvelio.app.remove.screen.aiart.AiArtViewModel }

    // The asset picker (app.ads.DefinitionFactory).
    viewModel { DefinitionFactory(5).invoke(this, it) as picker.PickerViewModel }

    // View models the screens resolve whose grab-bag branch builds another constructor shape, or
    // that no branch builds: declared with their constructors.
    viewModel { app.screen.LoginViewModel() }
    viewModel { setting.AuthViewModel() }
    // The background removal screens (template editor, passport maker) over the application.
    viewModel { bgremoval.RemoveBackgroundViewModel(androidApplication()) }
    viewModel { passportremovebg.RemoveBackgroundViewModel(androidApplication()) }
    viewModel { editor.InsertLayerViewModel() }
    viewModel { saveoptions.SaveOptionsViewModel(get()) }
    viewModel { app.passport.ui.PurchaseViewModel(get(), get(), androidApplication(), get()) }
    viewModel { videoenhance.VideoEnhancerViewModel(get(), get(), androidApplication(), get(), get()) }
    // Templates: the layer editor's stock page (its photo source over the app's Retrofit).
    single { app.layers.StockSource(androidContext(), get<retrofit2.Retrofit>().create(ixvelio.app.remove.melvovan.data.editor.stock.StockApi::class.java)) }
    viewModel {
        ModuleDefinition(19).invoke(this, it)
            as ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPickerViewModel
    }
    // Templates: the layer editor's gallery page.
    viewModel { ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryAlbumViewModel(get()) }
}
