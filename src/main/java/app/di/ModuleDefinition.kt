/*
 * Builds one object per call from a dependency scope: invoke takes the scope as its receiver,
 * checks the type of the parameters and picks a constructor by the index fixed when the definition
 * was created. Each branch looks up its dependencies in the scope by class, passing null for both
 * other arguments. It casts each result to the expected type and passes the values to a fresh
 * instance. Most branches share one run of arguments: image utilities, billing manager, the value
 * from L_2.b(scope) and the API client, with any extra dependencies placed before or after it. Any
 * index that no branch matches, including negative values and values above 28, builds
 * PassportUploadViewModel.
 */
package app.di

import app.dispatch.get
import android.content.Context
import androidx.lifecycle.a0_2
import ads.AdsManager
import Te.ImageActionHandler
import app.api.GaltaVikApi
import app.billing.BannerLoader
import app.billing.BillingManager
import app.billing.GalleryRepository
import app.billing.ImageUtils
import app.billing.NavigationStack
import app.billing.StyleSource
import app.passport.ui2.CountryViewModel
import app.dispatch.Scope
import app.editor.callbacks.ImageUploadingBackgroundGenerator
import app.editor.callbacks.RemoveBackgroundViewModel
import app.enhancer.EnhancerViewModel
import app.functions.BrushSizeCallback
import app.layers.LayerHolder
import app.layers.ScopeHolder
import app.layers.StockSource
import app.parameters.ParametersHolder
import app.norvitra.editor.NorviTraEditorViewModel
import app.passportopacity.PassportOpacityController
import app.passportsettings.PassportSettingsViewModel
import app.passportupload.PassportUploadViewModel
import app.rating.RatingViewModel
import app.remove.premium.SubscriptionViewModel
import app.remove.template.TemplateRepository
import app.restyle.RestyleViewModel
import app.save.SaveResultUseCase
import app.saveresult.SaveResultViewModel
import app.scopedresult.ScopedSaveResultViewModel
import app.screen2.Screen2ViewModel
import app.sheet.SheetViewModel
import app.style.StyleViewModel
import app.velvavel.ui.ContextHolder
import app.velvavel.ui.EraseEditorViewModel
import app.velvavel.ui.EraseResultViewModel
import app.template.TemplateViewModel
import app.templatelist.TemplateListViewModel
import app.ui.OnboardingViewModel
import com.facebook.internal.L_2
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPickerViewModel
import ixvelio.app.remove.melvovan.screen.home.list.HomeListViewModel

// Factory and view model definitions, the one to build is chosen by index.
class ModuleDefinition(val index: Int) : BrushSizeCallback {

    /**
     * Returns Any, so the caller must cast the result to the type it asked for. Both casts at the
     * top run before a branch is chosen. A receiver that is not a Scope, or parameters that are
     * null or not a ParametersHolder, therefore make every index fail, even indices 4 and 6, which
     * take nothing from the scope.
     */
    override fun invoke(receiver: Any?, parameters: Any?): Any {
        // Every lookup below goes through this scope, and each call resolves its dependencies
        // again rather than keeping any of them in the definition.
        val scope = receiver as Scope
        // No definition reads the parameters; only their type is checked.
        parameters as ParametersHolder
        // Each branch calls a constructor, so every invocation returns a new object. If a lookup's
        // result is not of the cast type, the cast throws and the branch stops at that argument,
        // so the dependencies after it are never resolved.
        return when (index) {
            0 -> {
                // Dependencies are resolved in this order before the constructor call.
                val lifecycleOwner = scope.get(null, a0_2::class, null) as a0_2
                val imageUtils = scope.get(null, ImageUtils::class, null) as ImageUtils
                val billingManager = scope.get(null, BillingManager::class, null) as BillingManager
                val context = L_2.b(scope)
                val galtaVikApi = scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
                // The lookup order differs from the constructor's parameter order, which puts the
                // L_2.b(scope) value first. Moving these lookups into the call would change the
                // order they run in, because Kotlin evaluates arguments left to right.
                SkyWizardViewModel(context, lifecycleOwner, galtaVikApi, imageUtils, billingManager)
            }

            // Index 28 builds RestyleViewModel, whose argument list differs from this one in two
            // ways. It has no StyleSource, and its third argument comes from a typed Context
            // lookup rather than from L_2.b(scope).
            1 -> StyleViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi,
                scope.get(null, StyleSource::class, null) as StyleSource,
                scope.get(null, a0_2::class, null) as a0_2,
                scope.get(null, ImageActionHandler::class, null) as ImageActionHandler
            )

            // The shared four-argument list, in the same order. Indices 2, 3, 8, 10, 15, 16, 18,
            // 20, 21, 25, 26 and 27 and the else branch pass exactly these arguments to their
            // constructors.
            2 -> ProfilePhotoViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            3 -> NorviTraEditorViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // Takes no dependencies, so the only ways this branch can fail are the receiver and
            // parameter casts above.
            4 -> Screen2ViewModel()

            // Takes two dependencies only, the L_2.b(scope) value and image utilities, with no
            // billing manager or API client.
            5 -> ContextHolder(
                L_2.b(scope),
                scope.get(null, ImageUtils::class, null) as ImageUtils
            )

            // Like index 4, this branch resolves nothing from the scope.
            6 -> NavigationStack()

            // The ContextHolder is looked up by class after the shared four arguments. Index 5 is
            // the branch in this definition that constructs one. If the scope returns a missing or
            // mismatched object, the final cast fails after the other four lookups have already
            // run.
            7 -> EraseEditorViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi,
                scope.get(null, ContextHolder::class, null) as ContextHolder
            )

            8 -> EraseResultViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // Puts ScopeHolder and SaveResultUseCase before the shared four arguments. Index 13
            // uses the same list without ScopeHolder.
            9 -> ScopedSaveResultViewModel(
                scope.get(null, ScopeHolder::class, null) as ScopeHolder,
                scope.get(null, SaveResultUseCase::class, null) as SaveResultUseCase,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            10 -> CountryViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            11 -> {
                // The companion is touched before the dependencies are resolved.
                HomeListViewModel.Companion
                // The companion expression's value is discarded. The arguments and their lookup
                // order match index 12, with ScopeHolder ahead of the shared four.
                HomeListViewModel(
                    scope.get(null, ScopeHolder::class, null) as ScopeHolder,
                    scope.get(null, ImageUtils::class, null) as ImageUtils,
                    scope.get(null, BillingManager::class, null) as BillingManager,
                    L_2.b(scope),
                    scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
                )
            }

            // Same arguments and lookup order as index 11, but without referencing a companion
            // first.
            12 -> TemplateListViewModel(
                scope.get(null, ScopeHolder::class, null) as ScopeHolder,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // Same list as index 9 except that no ScopeHolder is resolved, so SaveResultUseCase is
            // the first lookup.
            13 -> SaveResultViewModel(
                scope.get(null, SaveResultUseCase::class, null) as SaveResultUseCase,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // Two leading dependencies, a0_2 and then LayerHolder, come before the shared four
            // arguments, so they are resolved first.
            14 -> RemoveBackgroundViewModel(
                scope.get(null, a0_2::class, null) as a0_2,
                scope.get(null, LayerHolder::class, null) as LayerHolder,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            15 -> RatingViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            16 -> GraphicPickerViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            17 -> {
                // Dependencies are resolved in this order before the constructor call.
                val context = L_2.b(scope)
                val imageUtils = scope.get(null, ImageUtils::class, null) as ImageUtils
                val billingManager = scope.get(null, BillingManager::class, null) as BillingManager
                // EnhancerViewModel receives the shared four values in the usual parameter order.
                // The L_2.b(scope) value, however, is obtained first, before image utilities.
                // Moving these calls into the constructor would make it the third lookup instead.
                val galtaVikApi = scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
                // The video enhancer editor's view model takes images, billing, context and API.
                EnhancerViewModel(imageUtils, billingManager, context, galtaVikApi)
            }

            18 -> SheetViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // StockSource is resolved before the shared four arguments and is passed first.
            19 -> StockPickerViewModel(
                scope.get(null, StockSource::class, null) as StockSource,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            20 -> BackgroundGenerationViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            21 -> ImageUploadingBackgroundGenerator(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // The longest argument list. It starts with a0_2, then the shared four, then
            // BannerLoader, AdsManager and ScopeHolder, resolved in that order. A failed cast on
            // any of them stops the lookups that follow.
            22 -> OnboardingViewModel(
                scope.get(null, a0_2::class, null) as a0_2,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi,
                scope.get(null, BannerLoader::class, null) as BannerLoader,
                scope.get(null, AdsManager::class, null) as AdsManager,
                scope.get(null, ScopeHolder::class, null) as ScopeHolder
            )

            // GalleryRepository is resolved first and placed ahead of the shared four arguments.
            23 -> GalleryPickerViewModel(
                scope.get(null, GalleryRepository::class, null) as GalleryRepository,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // TemplateRepository is resolved first and placed ahead of the shared four arguments.
            24 -> TemplateViewModel(
                scope.get(null, TemplateRepository::class, null) as TemplateRepository,
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            25 -> PassportOpacityController(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            26 -> SubscriptionViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // After this branch, index 28 builds RestyleViewModel with a0_2 and ImageActionHandler
            // after the API client. Every index outside 0 to 28 falls through to
            // PassportUploadViewModel with the shared four arguments. A wrong index therefore
            // returns that object instead of throwing, and the error only shows when the caller
            // casts the result.
            27 -> PassportSettingsViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )

            // Here the context is resolved from the scope like any other dependency.
            28 -> RestyleViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                scope.get(null, Context::class, null) as Context,
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi,
                scope.get(null, a0_2::class, null) as a0_2,
                scope.get(null, ImageActionHandler::class, null) as ImageActionHandler
            )

            else -> PassportUploadViewModel(
                scope.get(null, ImageUtils::class, null) as ImageUtils,
                scope.get(null, BillingManager::class, null) as BillingManager,
                L_2.b(scope),
                scope.get(null, GaltaVikApi::class, null) as GaltaVikApi
            )
        }
    }
}
