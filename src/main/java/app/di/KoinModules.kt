package app.di

import ads.AdConfig2
import api.AiSkinApi
import api.PublicApi
import app.ads.DefinitionFactory
import app.api.GaltaVikApi
import app.billing.RemoteConfig
import app.network.ApiClient
import client.FaceCrop
import client.FaceCropHolder
import com.google.gson.Gson
import interceptors.ConfigStore
import logging.LoggingEventListenerFactory
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import requests.ImageRequestCache
import retrofit2.Retrofit
import skin.AiSkinDataSource
import skin.AiSkinInteractor
import skin.AiSkinNotifier
import skin.AiSkinPreferences
import skin.AiSkinPresenter
import skin.AiSkinSettings
import java.io.File

/*
 * The Koin modules that IxveLioApplication starts (app/startup/StartupLambda.kt kind 0). Each holds
 * the definitions whose classes are in the build.
 */

val appModule = module {
    // One shared object, as DefinitionDispatcher kind 5 hands out.
    single { DefinitionDispatcher(5).invoke(this, it) as RemoteConfig }
}

/** The first commit's ads module (app.ads.ConsentDefaults: ModuleDefinitions kind 0) and the other ads-side definitions. */
val adsModule = module { includes(app.ads.ConsentDefaults.defaults, adsDefinitionsModule) }

val viewModelModule = module { includes(screenViewModelModule) }

val repositoryModule = module { includes(coreDefinitionsModule) }

/** The backend clients and APIs (DefinitionFactory kinds 16 to 29, DefinitionDispatcher kinds 0, 1, 24, 25). */
val networkModule = module {
    factory { DefinitionFactory(29).invoke(this, it) as Gson }
    factory { DefinitionDispatcher(0).invoke(this, it) as Hd.a_2 }
    // The HTTP cache directory and the one cache both clients share.
    factory { DefinitionFactory(24).invoke(this, it) as File }
    single { DefinitionFactory(25).invoke(this, it) as FaceCrop }
    factory { DefinitionFactory(26).invoke(this, it) as ConfigStore }
    single { DefinitionFactory(20).invoke(this, it) as AiSkinPreferences }
    // No definition builds the client settings: they hold nothing yet.
    single<AiSkinSettings> { object : AiSkinSettings {} }
    single { DefinitionFactory(27).invoke(this, it) as AiSkinDataSource }
    factory { DefinitionFactory(28).invoke(this, it) as AiSkinNotifier }
    factory { DefinitionFactory(16).invoke(this, it) as AiSkinInteractor }
    factory { DefinitionFactory(17).invoke(this, it) as AiSkinPresenter }
    factory { DefinitionFactory(18).invoke(this, it) as ImageRequestCache }
    factory { DefinitionFactory(19).invoke(this, it) as LoggingEventListenerFactory }
    factory { FaceCropHolder() }
    // Two clients of one type, told apart only by their qualifiers.
    single(named("auth")) { DefinitionFactory(21).invoke(this, it) as ApiClient }
    single(named("noAuth")) { DefinitionFactory(22).invoke(this, it) as ApiClient }
    // Retrofit over the "auth" client and the base URL string resource (id 2132017327).
    single { DefinitionDispatcher(1).invoke(this, it) as Retrofit }
    // The backend API under both of its names, and the public API over the "noAuth" client.
    single { DefinitionDispatcher(24).invoke(this, it) as GaltaVikApi } bind AiSkinApi::class
    single { DefinitionDispatcher(25).invoke(this, it) as PublicApi }
}

val useCaseModule = module { includes(workerDefinitionsModule) }
