/*
 * Builds one dependency per call to invoke, with the index choosing which object to construct or
 * look up. Each branch resolves its inputs from the same scope by class, so one branch's output
 * often feeds another: an Hd.a_2, as produced by index 0, is added to the builders in indices 1
 * and 25, the clock wrapper from index 2 goes into index 3, and indices 12 and 14 take the
 * IxveLioDatabase built by index 23. Every lookup is cast with as, so a scope entry of an
 * unexpected type throws ClassCastException when its branch runs.
 */
package app.di

import Bd.a
import Gd.b
import Hc.I_2
import android.content.Context
import analytics.AnalyticsTracker
import analytics.DeviceInfoProvider
import api.AiSkinApi
import api.PublicApi
import app.removebg.RemoveBackgroundViewModel
import app.billing.BannerLoader
import app.billing.BillingManager
import app.billing.BitmapRepository
import billing.ImageUtils
import billing.ObjectRepository
import billing.PreferenceStore
import app.billing.RemoteConfig
import app.billing.SelectiveSegmenter
import app.billing.SettingsRepository
import app.billing.SubscriptionManager
import app.billing.ToolRepository
import billing.UsageTracker
import app.billing.VideoRepository
import editor.EditorViewModel
import Te.ImageActionHandler
import Te.ImageProcessingServiceImpl
import profile.PreferenceGateway
import profile.ProfileRepository
import profile.ScopeHolder
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.expression.ExpressionViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import app.remove.template.TemplateRepository
import usecase.SaveResultUseCase

// Creates the dependency selected by index from the given scope
class DefinitionDispatcher(private val index: Int) : dc.BrushSizeCallback<Bd.c_2, yd.a_2, Any> {

    /**
     * Indices 0 to 28 each have a branch; any other value, negative ones included, builds a
     * CropViewModel. The second parameter is never read. Every scope lookup passes null as its
     * first argument, and the third is null except in indices 1 and 25, where a qualifier built
     * from a string picks the client registration.
     */
    override fun invoke(scope: Bd.c_2, it: yd.a_2): Any = when(index){
        0 -> Hd.a_2(scope.a(null, O9.d_2::class, null) as O9.d_2)
        1 -> {
            val context: Context = com.facebook.internal.L_2.a(scope)
            // HTTP client registered under the "auth" qualifier
            val client = scope.a(null, I_2::class, W9.m_2.y("auth")) as I_2
            // This has to be the type index 0 returns; it is appended to the builder's list before
            // f() runs, so it is in place when the result is built.
            val converterFactory = scope.a(null, Hd.a_2::class, null) as Hd.a_2
            val builder = A8.L_2()
            builder.c = client
            // Reads a string resource from the context; index 25 reads the same resource, so both
            // builders receive the same value and differ in the client qualifier and in what they
            // return.
            builder.c(context.getString(2132017327))
            (builder.e as ArrayList<Any?>).add(converterFactory)
            // Returns the builder's output directly, without calling b() on it as index 25 does.
            builder.f()
        }
        2 -> {
            val context: Context = com.facebook.internal.L_2.a(scope)
            // The Kronos NTP clock over the library's default hosts and timings; its sync responses
            // are cached in the "com.lyft.kronos.shared_preferences" file, so cached time values
            // outlive the process.
            val kronosClock = com.lyft.kronos.AndroidClockFactory.createKronosClock(context)
            // Wraps the clock so it can be resolved by the type wa.a_2, which index 3 looks up.
            wa.a_2(kronosClock)
        }
        // The API is requested under AiSkinApi but cast to GaltaVikApi, so the instance registered
        // for AiSkinApi has to be of both types, as index 24 arranges.
        3 -> SubscriptionManager(
            scope.a(null, AiSkinApi::class, null) as app.api.GaltaVikApi,
            scope.a(null, wa.a_2::class, null) as wa.a_2
        )
        4 -> SelectiveSegmenter(
            appContext = com.facebook.internal.L_2.b(scope),
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            imageUtils = scope.a(null, ImageUtils::class, null) as ImageUtils,
            actionHandler = scope.a(null, ImageActionHandler::class, null) as ImageActionHandler,
        )
        // Returns the RemoteConfig object itself rather than a new instance, so every resolution
        // in any scope yields that one object.
        5 -> RemoteConfig
        6 -> SettingsRepository(
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            bitmapDecoder = scope.a(null, ImageUtils::class, null) as ImageUtils,
        )
        // Resolves Context by class instead of through the L_2 helpers, so a Context registration
        // has to exist in the scope for this branch, as it does for indices 18 and 25.
        7 -> BillingManager(
            context = scope.a(null, Context::class, null) as Context,
            catalog = scope.a(null, RemoteConfig::class, null) as RemoteConfig,
            backendApi = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
        )
        8 -> PreferenceStore(com.facebook.internal.L_2.a(scope))
        9 -> DeviceInfoProvider(
            context = com.facebook.internal.L_2.a(scope)
        )
        10 -> AnalyticsTracker(application = com.facebook.internal.L_2.a(scope))
        11 -> UsageTracker(
            application = com.facebook.internal.L_2.a(scope),
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            tracker = scope.a(null, AnalyticsTracker::class, null) as AnalyticsTracker,
        )
        // Depends on both the AnalyticsTracker and the IxveLioDatabase registrations, so both must
        // be resolvable in the same scope.
        12 -> VideoRepository(
            application = com.facebook.internal.L_2.a(scope),
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            tracker = scope.a(null, AnalyticsTracker::class, null) as AnalyticsTracker,
            ixveLioDatabase = scope.a(null, IxveLioDatabase::class, null) as IxveLioDatabase,
        )
        // Like RemoteConfig, ImageUtils is returned as the object itself, so every branch that
        // looks it up shares one instance.
        13 -> ImageUtils
        14 -> ToolRepository(
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            ixveLioDatabase = scope.a(null, IxveLioDatabase::class, null) as IxveLioDatabase,
        )
        15 -> BitmapRepository(
            application = com.facebook.internal.L_2.a(scope),
            bitmapDecoder = scope.a(null, ImageUtils::class, null) as ImageUtils,
        )
        16 -> ObjectRepository(
            application = com.facebook.internal.L_2.a(scope),
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            imageUtils = scope.a(null, ImageUtils::class, null) as ImageUtils,
        )
        17 -> BannerLoader(context = com.facebook.internal.L_2.b(scope))
        18 -> PreferenceGateway(
            context = scope.a(null, Context::class, null) as Context,
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
        )
        // Receives the API instance through a parameter named scope; it is not the Bd.c_2 scope
        // passed to invoke.
        19 -> ScopeHolder(scope = scope.a(null, AiSkinApi::class, null) as AiSkinApi)
        20 -> ProfileRepository(
            app = com.facebook.internal.L_2.a(scope),
            decoder = scope.a(null, ImageUtils::class, null) as ImageUtils,
            scope = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
        )
        21 -> SaveResultUseCase(
            repository = scope.a(null, ImageUtils::class, null) as ImageUtils,
        )
        22 -> TemplateRepository(remoteSource = scope.a(null, AiSkinApi::class, null) as AiSkinApi)
        23 -> {
            val builder = com.bumptech.glide.d_2.i(
                com.facebook.internal.L_2.a(scope),
                IxveLioDatabase::class.java,
                "ixvelio-database"
            )
            // Destructive migration (requireMigration off, destructive downgrades allowed) is set on
            // the database builder before build. Setting it after build would have no effect.
            builder.fallbackToDestructiveMigration()
            // Cast to IxveLioDatabase, the type that indices 12 and 14 look up.
            builder.build() as IxveLioDatabase
        }
        // AiSkinApi is created from the object registered as Gd.X_2, which is the product of index
        // 1. It therefore uses the "auth" client. It is built as GaltaVikApi, the name index 3 casts it to.
        24 -> (scope.a(null, Gd.X_2::class, null) as Gd.X_2).b(app.api.GaltaVikApi::class.java) as AiSkinApi
        25 -> {
            val context = scope.a(null, Context::class, null) as Context
            // HTTP client registered under the "noAuth" qualifier
            val client = scope.a(null, I_2::class, W9.m_2.y("noAuth")) as I_2
            val converterFactory = scope.a(null, Hd.a_2::class, null) as Hd.a_2
            val builder = A8.L_2()
            builder.c = client
            builder.c(context.getString(2132017327))
            (builder.e as ArrayList<Any?>).add(converterFactory)
            // Unlike index 1, only the result of b(PublicApi) leaves this branch; the builder
            // product itself is not returned.
            builder.f().b(PublicApi::class.java) as PublicApi
        }
        // Arguments are positional here; the CropViewModel in the else branch takes the same five
        // dependencies, by name and in the same order.
        26 -> EditorViewModel(
            scope.a(null, ImageUtils::class, null) as ImageUtils,
            scope.a(null, BillingManager::class, null) as BillingManager,
            com.facebook.internal.L_2.b(scope),
            scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            scope.a(null, BitmapRepository::class, null) as BitmapRepository,
        )
        // Takes the five dependencies shared with the editor and crop view models, plus an
        // ImageActionHandler and an androidx.lifecycle.a0_2 from the scope.
        27 -> RemoveBackgroundViewModel(
            imageUtils = scope.a(null, ImageUtils::class, null) as ImageUtils,
            billingManager = scope.a(null, BillingManager::class, null) as BillingManager,
            context = com.facebook.internal.L_2.b(scope),
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            bitmapRepository = scope.a(null, BitmapRepository::class, null) as BitmapRepository,
            imageActionHandler = scope.a(null, ImageActionHandler::class, null) as ImageActionHandler,
            screenStateCollector = scope.a(null, androidx.lifecycle.a0_2::class, null) as androidx.lifecycle.a0_2,
        )
        // Pairs ImageUtils with an ExpressionViewModel resolved from the same scope.
        28 -> ImageProcessingServiceImpl(
            processor = scope.a(null, ImageUtils::class, null) as ImageUtils,
            expressionScreen = scope.a(null, ExpressionViewModel::class, null) as ExpressionViewModel,
        )
        else -> CropViewModel(
            imageUtils = scope.a(null, ImageUtils::class, null) as ImageUtils,
            billingManager = scope.a(null, BillingManager::class, null) as BillingManager,
            context = com.facebook.internal.L_2.b(scope),
            api = scope.a(null, AiSkinApi::class, null) as AiSkinApi,
            bitmapRepository = scope.a(null, BitmapRepository::class, null) as BitmapRepository,
        )
    }
}
