/*
 * Registers dependency definitions into module objects and handles a few small cast cases, all
 * through one invoke entry point chosen by the caseIndex fixed at construction. Each registration
 * case casts its argument to xd.a_2, reads the root scope from Ad.b_2.c, and pairs a class with a
 * numbered builder from DefinitionFactories, CoreDefinitions, ScreenDefinitions,
 * ViewModelDefinitions or FeatureDefinitions. Kind-2 entries are passed straight to module.a.
 * Kind-1 entries go through c5.b_2.s together with the module, and are also appended to module.c
 * when module.a is true. The two enhance-video workers additionally get a ListenableWorker key in
 * module.d, and the remaining cases only forward, test or cast p1.
 */
package app.ads

import td.a
import td.c
import td.f
import vd.a
import xd.a
import xd.c
import xd.d
import androidx.work.ListenableWorker
import app.account.AccountManager
import app.adjust.AdjustViewModel
import app.advertising.AdConfig
import ads.AdDisplayHelper
import app.advertising.AdsManager
import ads.AppOpenAdManager
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import app.analytics.SnapchatTracker
import app.auth.AuthTokenProvider
import app.batch.BatchResultViewModel
import app.batch.BatchViewModel
import app.billing.BillingRepository
import app.billing.BitmapRepository
import app.billing.EraseApi
import app.billing.HistoryRepository
import app.billing.ImageRepository
import app.billing.NavigationStack
import app.billing.ProductRepository
import app.billing.ProjectRepository
import app.billing.PurchaseRepository
import app.billing.RemoteConfig
import app.billing.SelectiveSegmenter
import app.billing.SettingsRepository
import app.billing.SubscriptionManager
import app.billing.UserPreferences
import app.brush.RemoveBgViewModel
import app.cartoon.CartoonViewModel
import app.colorize.ColorizeViewModel
import app.config.AppConfig
import app.config.FeatureFlags
import app.database.ProjectDao
import app.device.DeviceInfoProvider
import app.device.OppoPhotoWorker
import app.di.CoreDefinitions
import app.di.FeatureDefinitions
import app.di.ScreenDefinitions
import app.di.ViewModelDefinitions
import app.editor.EditorExportViewModel
import app.editor.EditorToolsViewModel
import app.editor.EditorViewModel
import app.enhancer.EnhanceVideoViewModel
import app.enhancer.EnhancerRepository
import app.enhancer.ImageLoader
import app.filter.FilterViewModel
import app.gallery.GalleryViewModel
import app.history.HistoryViewModel
import app.home.HomeViewModel
import app.http.NetworkClient
import app.identity.IdentityInterceptor
import app.lifecycle.TraceActivityLifecycleObserver
import app.main.MainViewModel
import app.mask.MaskViewModel
import app.media.gallery.MediaRepository
import app.network.ApiClient
import app.network.TraceInterceptor
import app.network.UserRepository
import app.notification.NotificationChannelCreator
import app.okhttp.OKHttpClientFactory
import app.passport.ui.PurchaseViewModel
import app.norvitra.editor.NorviTraEditorViewModel
import app.rating.RatingViewModel
import app.remote.RemoteDataSource
import app.remove.premium.SubscriptionViewModel
import app.removeobj.ui.RemoveObjectResultViewModel
import app.removeobj.ui.RemoveObjectViewModel
import app.remover.RemoverResultViewModel
import app.remover.RemoverViewModel
import app.restore.RestoreResultViewModel
import app.restore.RestoreViewModel
import app.result.ResultViewModel
import app.retouch.RetouchViewModel
import app.screen.LoginViewModel
import app.screen.SignUpViewModel
import app.session.SessionViewModel
import app.ui.TimestampHolder
import app.melvovan.background.BackgroundPickerViewModel
import app.melvovan.background.BackgroundViewModel
import app.melvovan.editor.MelvoVanEditorViewModel
import app.melvovan.export.MelvoVanExportViewModel
import app.melvovan.home.MelvoVanHomeViewModel
import app.melvovan.layer.LayerViewModel
import app.melvovan.text.TextLayerViewModel
import app.sticker.StickerViewModel
import app.storage.PreferenceStorage
import app.velvavel.ui.EraseEditorViewModel
import app.trace.AdsDisplayServiceImpl
import app.trace.AppInitializer
import app.trace.BuildConfigServiceImpl
import app.trace.TraceNetworkClientImpl
import app.trace.TraceRecordingService
import app.trace.TraceRemoteConfig
import app.trace.UserDataManager
import app.ui.OnboardingViewModel
import app.upscale.UpscaleViewModel
import dc.c_2
import enhance.EnhanceViewModel
import minebex.CollageViewModel
import picker.PickerViewModel
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.aiart.AiArtViewModel
import ixvelio.app.remove.screen.aihair.HairViewModel
import ixvelio.app.remove.screen.blurbg.BlurBackgroundViewModel
import ixvelio.app.remove.screen.blurbg.BlurResultViewModel
import ixvelio.app.remove.screen.crop.ImageCropViewModel
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import ixvelio.app.remove.screen.expression.ExpressionEditViewModel
import ixvelio.app.remove.screen.expression.ExpressionViewModel
import ixvelio.app.remove.screen.expression.FaceSelectionViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.selective.SelectiveEditViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPickerViewModel
import ixvelio.app.remove.melvovan.screen.home.list.HomeListViewModel
import java.io.File

// Definitions are registered with the last constructor argument as kind: 1 = single, 2 = factory.
class ModuleDefinitions(val caseIndex: Int) : c_2 {

    /**
     * Registers the screen-level definitions and always returns Unit, and only invoke with
     * caseIndex 11 calls it. It casts p1 to xd.a_2, so any other argument fails with a
     * ClassCastException before anything is registered. Nearly every entry is kind 2, which the
     * header comment names factory. Each class's builder is fixed by the number passed to its
     * definitions class, not by where the line sits, so lines can be reordered but numbers must
     * not be swapped.
     */
    private fun declareAppModule(p1: Any?): Any {
        val module = p1 as xd.a_2
        // All registrations in this method share this one root scope value, read once at entry;
        // each registration case in invoke reads it again for itself.
        val rootScope = Ad.b_2.c
        // Builder numbers do not follow line order. ViewModelDefinitions(6) sits here, 10, 22, 17
        // and 28 follow in the next lines, and 0 to 5 appear further down, so indices cannot be
        // recomputed from position. Across the whole class, ViewModelDefinitions is used with each
        // of 0 to 29 exactly once.
        module.a(vd.a_2(td.b_2(rootScope, SelectiveSegmenter::class, null, ViewModelDefinitions(6), 2)))
        // CoreDefinitions 26 to 29 are used only in this method. Indices 0 to 25 belong to
        // invoke's cases 8, 9 and 10, so each CoreDefinitions index from 0 to 29 appears once in
        // the class.
        module.a(vd.a_2(td.b_2(rootScope, HomeViewModel::class, null, CoreDefinitions(28), 2)))
        module.a(vd.a_2(td.b_2(rootScope, MainViewModel::class, null, ViewModelDefinitions(10), 2)))
        module.a(vd.a_2(td.b_2(rootScope, SessionViewModel::class, null, ViewModelDefinitions(22), 2)))
        module.a(vd.a_2(td.b_2(rootScope, ResultViewModel::class, null, ScreenDefinitions(4), 2)))
        module.a(vd.a_2(td.b_2(rootScope, GalleryViewModel::class, null, ScreenDefinitions(16), 2)))
        module.a(vd.a_2(td.b_2(rootScope, EnhanceViewModel::class, null, ScreenDefinitions(24), 2)))
        module.a(vd.a_2(td.b_2(rootScope, ImageLoader::class, null, ScreenDefinitions(25), 2)))
        module.a(vd.a_2(td.b_2(rootScope, EnhanceVideoViewModel::class, null, ScreenDefinitions(26), 2)))
        module.a(vd.a_2(td.b_2(rootScope, CollageViewModel::class, null, ScreenDefinitions(27), 2)))
        module.a(vd.a_2(td.b_2(rootScope, EnhancerRepository::class, null, ViewModelDefinitions(17), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RatingViewModel::class, null, ViewModelDefinitions(28), 2)))
        module.a(vd.a_2(td.b_2(rootScope, EraseEditorViewModel::class, null, ScreenDefinitions(9), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RemoveObjectViewModel::class, null, ScreenDefinitions(20), 2)))
        module.a(vd.a_2(td.b_2(rootScope, HairViewModel::class, null, ScreenDefinitions(28), 2)))
        module.a(vd.a_2(td.b_2(rootScope, AiArtViewModel::class, null, ScreenDefinitions(29), 2)))
        // FeatureDefinitions is used only for these two view models, with indices 0 and 1.
        module.a(vd.a_2(td.b_2(rootScope, NorviTraEditorViewModel::class, null, FeatureDefinitions(0), 2)))
        module.a(vd.a_2(td.b_2(rootScope, PurchaseViewModel::class, null, FeatureDefinitions(1), 2)))
        module.a(vd.a_2(td.b_2(rootScope, SubscriptionViewModel::class, null, CoreDefinitions(26), 2)))
        module.a(vd.a_2(td.b_2(rootScope, LoginViewModel::class, null, CoreDefinitions(27), 2)))
        module.a(vd.a_2(td.b_2(rootScope, CropViewModel::class, null, CoreDefinitions(29), 2)))
        module.a(vd.a_2(td.b_2(rootScope, SkyWizardViewModel::class, null, ViewModelDefinitions(0), 2)))
        module.a(vd.a_2(td.b_2(rootScope, OnboardingViewModel::class, null, ViewModelDefinitions(1), 2)))
        module.a(vd.a_2(td.b_2(rootScope, ProfilePhotoViewModel::class, null, ViewModelDefinitions(2), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RemoveObjectResultViewModel::class, null, ViewModelDefinitions(3), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RemoveBgViewModel::class, null, ViewModelDefinitions(4), 2)))
        module.a(vd.a_2(td.b_2(rootScope, EditorViewModel::class, null, ViewModelDefinitions(5), 2)))
        module.a(vd.a_2(td.b_2(rootScope, EditorToolsViewModel::class, null, ViewModelDefinitions(7), 2)))
        module.a(vd.a_2(td.b_2(rootScope, EditorExportViewModel::class, null, ViewModelDefinitions(8), 2)))
        module.a(vd.a_2(td.b_2(rootScope, MelvoVanHomeViewModel::class, null, ViewModelDefinitions(9), 2)))
        module.a(vd.a_2(td.b_2(rootScope, HomeListViewModel::class, null, ViewModelDefinitions(11), 2)))
        module.a(vd.a_2(td.b_2(rootScope, MelvoVanEditorViewModel::class, null, ViewModelDefinitions(12), 2)))
        module.a(vd.a_2(td.b_2(rootScope, MelvoVanExportViewModel::class, null, ViewModelDefinitions(13), 2)))
        module.a(vd.a_2(td.b_2(rootScope, BackgroundViewModel::class, null, ViewModelDefinitions(14), 2)))
        module.a(vd.a_2(td.b_2(rootScope, LayerViewModel::class, null, ViewModelDefinitions(15), 2)))
        module.a(vd.a_2(td.b_2(rootScope, GraphicPickerViewModel::class, null, ViewModelDefinitions(16), 2)))
        module.a(vd.a_2(td.b_2(rootScope, TextLayerViewModel::class, null, ViewModelDefinitions(18), 2)))
        module.a(vd.a_2(td.b_2(rootScope, StockPickerViewModel::class, null, ViewModelDefinitions(19), 2)))
        module.a(vd.a_2(td.b_2(rootScope, BackgroundGenerationViewModel::class, null, ViewModelDefinitions(20), 2)))
        module.a(vd.a_2(td.b_2(rootScope, BackgroundPickerViewModel::class, null, ViewModelDefinitions(21), 2)))
        module.a(vd.a_2(td.b_2(rootScope, GalleryPickerViewModel::class, null, ViewModelDefinitions(23), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RetouchViewModel::class, null, ViewModelDefinitions(24), 2)))
        module.a(vd.a_2(td.b_2(rootScope, UpscaleViewModel::class, null, ViewModelDefinitions(25), 2)))
        module.a(vd.a_2(td.b_2(rootScope, ColorizeViewModel::class, null, ViewModelDefinitions(26), 2)))
        module.a(vd.a_2(td.b_2(rootScope, CartoonViewModel::class, null, ViewModelDefinitions(27), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RestoreViewModel::class, null, ViewModelDefinitions(29), 2)))
        // From here the builders come from ScreenDefinitions again, starting at 0. Indices 4, 9,
        // 16, 20 and 24 to 29 were already taken above, so together the two runs cover 0 to 29
        // once each.
        module.a(vd.a_2(td.b_2(rootScope, RestoreResultViewModel::class, null, ScreenDefinitions(0), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RemoverViewModel::class, null, ScreenDefinitions(1), 2)))
        module.a(vd.a_2(td.b_2(rootScope, RemoverResultViewModel::class, null, ScreenDefinitions(2), 2)))
        module.a(vd.a_2(td.b_2(rootScope, BatchViewModel::class, null, ScreenDefinitions(3), 2)))
        // DeviceInfoProvider is the only kind-1 entry in this method. Unlike the kind-1 entries in
        // invoke, it is wrapped with vd.c_2 and handed to module.a directly rather than through
        // c5.b_2.s. It is then appended to module.c under the same module.a test that invoke's
        // cases use.
        val deviceInfoFactory = vd.c_2(td.b_2(rootScope, DeviceInfoProvider::class, null, ScreenDefinitions(5), 1))
        module.a(deviceInfoFactory)
        if (module.a) {
            module.c.add(deviceInfoFactory)
        }
        module.a(vd.a_2(td.b_2(rootScope, BatchResultViewModel::class, null, ScreenDefinitions(6), 2)))
        module.a(vd.a_2(td.b_2(rootScope, SignUpViewModel::class, null, ScreenDefinitions(7), 2)))
        module.a(vd.a_2(td.b_2(rootScope, FilterViewModel::class, null, ScreenDefinitions(8), 2)))
        module.a(vd.a_2(td.b_2(rootScope, AdjustViewModel::class, null, ScreenDefinitions(10), 2)))
        module.a(vd.a_2(td.b_2(rootScope, ImageCropViewModel::class, null, ScreenDefinitions(11), 2)))
        module.a(vd.a_2(td.b_2(rootScope, AddTextViewModel::class, null, ScreenDefinitions(12), 2)))
        module.a(vd.a_2(td.b_2(rootScope, StickerViewModel::class, null, ScreenDefinitions(13), 2)))
        module.a(vd.a_2(td.b_2(rootScope, MaskViewModel::class, null, ScreenDefinitions(14), 2)))
        module.a(vd.a_2(td.b_2(rootScope, HistoryViewModel::class, null, ScreenDefinitions(15), 2)))
        module.a(vd.a_2(td.b_2(rootScope, BlurBackgroundViewModel::class, null, ScreenDefinitions(17), 2)))
        module.a(vd.a_2(td.b_2(rootScope, BlurResultViewModel::class, null, ScreenDefinitions(18), 2)))
        module.a(vd.a_2(td.b_2(rootScope, BlurBackgroundViewModel::class, null, ScreenDefinitions(19), 2)))
        module.a(vd.a_2(td.b_2(rootScope, SelectiveEditViewModel::class, null, ScreenDefinitions(21), 2)))
        module.a(vd.a_2(td.b_2(rootScope, ExpressionEditViewModel::class, null, ScreenDefinitions(22), 2)))
        module.a(vd.a_2(td.b_2(rootScope, FaceSelectionViewModel::class, null, ScreenDefinitions(23), 2)))
        return Unit
    }

    /**
     * Dispatches on caseIndex, so each instance does one fixed job on every call. Cases 0 and 5 to
     * 11 cast p1 to xd.a_2, register definitions and return Unit. Cases 1 to 4 cast p1 to w.r_2
     * and return whatever w.h or w.i gives back. Case 12 tests p1 for null, and 13 and 14 only
     * cast it. Any other caseIndex, negatives included, reaches the else arm, which casts p1 to
     * x4.h_2 and returns it unchanged, throwing if the type differs.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {

        0 -> {
            val module = p1 as xd.a_2
            val rootScope = Ad.b_2.c
            // AdDisplayHelper and AdConfig are kind 2 and go straight to module.a. The two ad
            // managers after them are kind 1 and take the c5.b_2.s path instead.
            module.a(vd.a_2(td.b_2(rootScope, AdDisplayHelper::class, null, DefinitionFactories(0), 2)))
            module.a(vd.a_2(td.b_2(rootScope, AdConfig::class, null, DefinitionFactories(1), 2)))
            // Kind-1 definitions are handed to c5.b_2.s together with the module rather than to
            // module.a. The value it returns is the one appended to module.c, so it is kept in a
            // local.
            val adsManagerFactory = c5.b_2.s(td.b_2(rootScope, AdsManager::class, null, DefinitionFactories(2), 1), module)
            // module.a is read once and reused for both additions in this case. When it is false,
            // this case leaves module.c untouched.
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c.add(adsManagerFactory)
            }
            val appOpenFactory = c5.b_2.s(td.b_2(rootScope, AppOpenAdManager::class, null, DefinitionFactories(3), 1), module)
            if (createdAtStart) {
                module.c.add(appOpenFactory)
            }
            Unit
        }

        // Cases 1 to 4 form two pairs. w.h and w.i each receive the cast navHost, once with 4 and
        // once with 5, and invoke returns that call's result as it is.
        1 -> {
            val navHost = p1 as w.r_2
            w.h(navHost, 4)
        }

        2 -> {
            val navHost = p1 as w.r_2
            w.i(navHost, 4)
        }

        // This pairs with case 4, which passes the same 5 to w.i instead of w.h.
        3 -> {
            val navHost = p1 as w.r_2
            w.h(navHost, 5)
        }

        4 -> {
            val navHost = p1 as w.r_2
            w.i(navHost, 5)
        }

        5 -> {
            val module = p1 as xd.a_2
            val rootScope = Ad.b_2.c
            // MediaRepository is the only kind-1 entry in case 5, so it is the only one that can
            // reach module.c. PickerViewModel after it is kind 2.
            val mediaFactory = c5.b_2.s(td.b_2(rootScope, MediaRepository::class, null, DefinitionFactories(4), 1), module)
            if (module.a) {
                module.c.add(mediaFactory)
            }
            module.a(vd.a_2(td.b_2(rootScope, PickerViewModel::class, null, DefinitionFactories(5), 2)))
            Unit
        }

        6 -> {
            val module = p1 as xd.a_2
            val rootScope = Ad.b_2.c
            // Case 6 mixes kinds. NotificationChannelCreator and the two enhance-video workers are
            // kind 2. The other six classes are kind 1, and each is appended to module.c when
            // module.a is true. DefinitionFactories indices here run 7 to 15 in line order.
            module.a(vd.a_2(td.b_2(rootScope, NotificationChannelCreator::class, null, DefinitionFactories(7), 2)))

            val timestampFactory = c5.b_2.s(td.b_2(rootScope, TimestampHolder::class, null, DefinitionFactories(8), 1), module)
            // Read once here, this value governs all six module.c additions below, including those
            // after the worker block.
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c.add(timestampFactory)
            }
            val consentFactory = c5.b_2.s(td.b_2(rootScope, ConsentHelper::class, null, DefinitionFactories(9), 1), module)
            if (createdAtStart) {
                module.c.add(consentFactory)
            }
            val adsFactory = c5.b_2.s(td.b_2(rootScope, AdsController::class, null, DefinitionFactories(10), 1), module)
            if (createdAtStart) {
                module.c.add(adsFactory)
            }
            val messagingFactory = c5.b_2.s(
                td.b_2(rootScope, IxveLioFirebaseMessagingService::class, null, DefinitionFactories(11), 1),
                module
            )
            if (createdAtStart) {
                module.c.add(messagingFactory)
            }

            // Workers are factories that are also bound to ListenableWorker.
            val uploadFactory: vd.b_2 =
                vd.a_2(td.b_2(rootScope, EnhanceVideoUploadWorker::class, org.koin.core.qualifier.named<EnhanceVideoUploadWorker>(), DefinitionFactories(12), 2))
            // The upload worker takes four steps that must stay in this order, because each step
            // uses the value the previous one produced. First the factory is registered with
            // module.a. Then its definition is read from uploadFactory.a and
            // ListenableWorker::class is added to f. Then a key is built, and finally the factory
            // is put into module.d under that key.
            module.a(uploadFactory)
            val uploadWorkerType = ListenableWorker::class
            val uploadDefinition = uploadFactory.a
            // f is replaced by the result of f plus ListenableWorker::class rather than changed in
            // place, so the new value must be assigned back to be kept.
            uploadDefinition.f = uploadDefinition.f + uploadWorkerType
            // Rb.H_2.r gets the same ListenableWorker type for both workers, plus each
            // definition's c and a. Anything that separates the two keys must therefore come from
            // c or a, since the type argument is identical.
            val uploadMapping = Rb.H_2.r(uploadWorkerType, uploadDefinition.c, uploadDefinition.a)
            // module.d is fetched once here and reused for the clear worker's put below.
            val mappings = module.d
            // module.d is a map. Each worker is qualified by its class name, as Koin's worker DSL
            // does, so the two ListenableWorker keys differ and the worker factory finds each by name.
            mappings.put(uploadMapping, uploadFactory)

            // The clear worker repeats the upload worker's four steps with its own type qualifier
            // from Koin's named, DefinitionFactories(13) as its builder, and the shared
            // ListenableWorker type.
            val clearFactory: vd.b_2 =
                vd.a_2(td.b_2(rootScope, EnhanceVideoClearWorker::class, org.koin.core.qualifier.named<EnhanceVideoClearWorker>(), DefinitionFactories(13), 2))
            module.a(clearFactory)
            val clearWorkerType = ListenableWorker::class
            val clearDefinition = clearFactory.a
            clearDefinition.f = clearDefinition.f + clearWorkerType
            val clearMapping = Rb.H_2.r(clearWorkerType, clearDefinition.c, clearDefinition.a)
            mappings.put(clearMapping, clearFactory)

            // Despite its name, OppoPhotoWorker is a kind-1 entry and gets no ListenableWorker
            // key. Only the two enhance-video workers are put into module.d anywhere in this
            // class.
            val photoWorkerFactory = c5.b_2.s(td.b_2(rootScope, OppoPhotoWorker::class, null, DefinitionFactories(14), 1), module)
            if (createdAtStart) {
                module.c.add(photoWorkerFactory)
            }
            // ExpressionViewModel is kind 1 here, while ExpressionEditViewModel and
            // FaceSelectionViewModel are registered as kind 2 in declareAppModule.
            val expressionFactory = c5.b_2.s(td.b_2(rootScope, ExpressionViewModel::class, null, DefinitionFactories(15), 1), module)
            if (createdAtStart) {
                module.c.add(expressionFactory)
            }
            Unit
        }

        7 -> {
            val module = p1 as xd.a_2
            val rootScope = Ad.b_2.c
            // Case 7 uses DefinitionFactories 16 to 28, but not in line order. 20 comes first,
            // then 24 to 28, then 16 to 19 and finally 21 to 23. TraceRemoteConfig and
            // UserDataManager are the only kind-1 entries in this case.
            val remoteConfigFactory = c5.b_2.s(td.b_2(rootScope, TraceRemoteConfig::class, null, DefinitionFactories(20), 1), module)
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c.add(remoteConfigFactory)
            }

            // File is registered with no qualifier here, unlike the ApiClient pair further down.
            module.a(vd.a_2(td.b_2(rootScope, File::class, null, DefinitionFactories(24), 2)))
            module.a(vd.a_2(td.b_2(rootScope, UserRepository::class, null, DefinitionFactories(25), 2)))
            module.a(vd.a_2(td.b_2(rootScope, NetworkClient::class, null, DefinitionFactories(26), 2)))

            val userDataFactory = c5.b_2.s(td.b_2(rootScope, UserDataManager::class, null, DefinitionFactories(27), 1), module)
            if (createdAtStart) {
                module.c.add(userDataFactory)
            }
            module.a(vd.a_2(td.b_2(rootScope, AppInitializer::class, null, DefinitionFactories(28), 2)))
            module.a(vd.a_2(td.b_2(rootScope, TraceRecordingService::class, null, DefinitionFactories(16), 2)))
            module.a(vd.a_2(td.b_2(rootScope, TraceNetworkClientImpl::class, null, DefinitionFactories(17), 2)))
            module.a(vd.a_2(td.b_2(rootScope, TraceActivityLifecycleObserver::class, null, DefinitionFactories(18), 2)))
            module.a(vd.a_2(td.b_2(rootScope, TraceInterceptor::class, null, DefinitionFactories(19), 2)))

            // The two ApiClient registrations share class, scope and kind. Only the qualifier made
            // from "auth" or "noAuth" and the builder index, 21 or 22, tell them apart, so the two
            // strings must stay distinct.
            val authQualifier = W9.m_2.y("auth")
            module.a(vd.a_2(td.b_2(rootScope, ApiClient::class, authQualifier, DefinitionFactories(21), 2)))
            val noAuthQualifier = W9.m_2.y("noAuth")
            module.a(vd.a_2(td.b_2(rootScope, ApiClient::class, noAuthQualifier, DefinitionFactories(22), 2)))
            module.a(vd.a_2(td.b_2(rootScope, IdentityInterceptor::class, null, DefinitionFactories(23), 2)))
            Unit
        }

        8 -> {
            val module = p1 as xd.a_2
            val rootScope = Ad.b_2.c
            // OKHttpClientFactory takes the last DefinitionFactories index, 29. AuthTokenProvider
            // then starts the CoreDefinitions run at 0, and AccountManager and PreferenceStorage,
            // at 1 and 2, are the case's kind-1 entries.
            module.a(vd.a_2(td.b_2(rootScope, OKHttpClientFactory::class, null, DefinitionFactories(29), 2)))
            module.a(vd.a_2(td.b_2(rootScope, AuthTokenProvider::class, null, CoreDefinitions(0), 2)))
            val accountFactory = c5.b_2.s(td.b_2(rootScope, AccountManager::class, null, CoreDefinitions(1), 1), module)
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c.add(accountFactory)
            }
            val storageFactory = c5.b_2.s(td.b_2(rootScope, PreferenceStorage::class, null, CoreDefinitions(2), 1), module)
            if (createdAtStart) {
                module.c.add(storageFactory)
            }
            Unit
        }

        9 -> {
            val module = p1 as xd.a_2
            val rootScope = Ad.b_2.c
            // All 21 definitions in case 9 are kind 1. With module.a true, all 21 are appended to
            // module.c in line order, starting with BillingRepository.
            val billingFactory = c5.b_2.s(td.b_2(rootScope, BillingRepository::class, null, CoreDefinitions(13), 1), module)
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c.add(billingFactory)
            }
            // From here .also appends the value returned by c5.b_2.s instead of naming a local.
            // Each entry still depends on the createdAtStart read above, exactly as
            // BillingRepository does.
            c5.b_2.s(td.b_2(rootScope, NavigationStack::class, null, CoreDefinitions(5), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, PurchaseRepository::class, null, CoreDefinitions(7), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, ProductRepository::class, null, CoreDefinitions(8), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, FeatureFlags::class, null, CoreDefinitions(9), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, AppConfig::class, null, CoreDefinitions(10), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, HistoryRepository::class, null, CoreDefinitions(11), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, ImageRepository::class, null, CoreDefinitions(12), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, ProjectRepository::class, null, CoreDefinitions(14), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, RemoteConfig::class, null, CoreDefinitions(15), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, SubscriptionManager::class, null, CoreDefinitions(16), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, SettingsRepository::class, null, CoreDefinitions(17), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, FirebaseTracker::class, null, CoreDefinitions(18), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, SnapchatTracker::class, null, CoreDefinitions(19), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, FacebookTracker::class, null, CoreDefinitions(20), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, RemoteDataSource::class, null, CoreDefinitions(21), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            // ProjectDao and IxveLioDatabase are both singles. Resolving them together in eager
            // mode follows the queue order in module.c.
            c5.b_2.s(td.b_2(rootScope, ProjectDao::class, null, CoreDefinitions(22), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, IxveLioDatabase::class, null, CoreDefinitions(23), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            // EraseApi, BitmapRepository and UserPreferences come last in line order although
            // their builders are CoreDefinitions 3, 4 and 6. They therefore land in module.c after
            // ProjectDao and IxveLioDatabase.
            c5.b_2.s(td.b_2(rootScope, EraseApi::class, null, CoreDefinitions(3), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, BitmapRepository::class, null, CoreDefinitions(4), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            c5.b_2.s(td.b_2(rootScope, UserPreferences::class, null, CoreDefinitions(6), 1), module)
                .also { if (createdAtStart) module.c.add(it) }
            Unit
        }

        10 -> {
            val module = p1 as xd.a_2
            val rootScope = Ad.b_2.c
            // Case 10 has two kind-1 entries, CoreDefinitions 24 and 25, and both are subject to
            // the single module.a read below.
            val adsDisplayFactory = c5.b_2.s(td.b_2(rootScope, AdsDisplayServiceImpl::class, null, CoreDefinitions(24), 1), module)
            val createdAtStart = module.a
            if (createdAtStart) {
                module.c.add(adsDisplayFactory)
            }
            val buildConfigFactory = c5.b_2.s(td.b_2(rootScope, BuildConfigServiceImpl::class, null, CoreDefinitions(25), 1), module)
            if (createdAtStart) {
                module.c.add(buildConfigFactory)
            }
            Unit
        }

        // Delegates to declareAppModule, which returns Unit like the inline registration cases.
        11 -> declareAppModule(p1)

        // Returns a Boolean that is true only when p1 is null. The cast to Any? never fails.
        12 -> p1 as Any? == null

        // The first cast throws when p1 is null or not a Ub.h_2. The second is a safe cast, so a
        // Ub.h_2 that is not also an oc.z_2 yields null instead of an exception.
        13 -> (p1 as Ub.h_2) as? oc.z_2

        14 -> {
            // The cast's result is discarded and serves only as a type check. It throws when p1 is
            // null or not an H0.a0_2; otherwise the case returns Unit.
            p1 as H0.a0_2
            Unit
        }

        else -> p1 as x4.h_2
    }
}
