package app.di

import ads.AdConfig2
import api.AiSkinApi
import api.PublicApi
import app.api.GaltaVikApi
import app.auth.AuthTokenProvider
import app.billing.RemoteConfig
import app.http.NetworkClient
import app.identity.IdentityInterceptor
import app.network.ApiClient
import app.okhttp.OKHttpClientFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/*
 * The Koin modules that IxveLioApplication starts (app/startup/StartupLambda.kt kind 0). Each holds
 * the definitions whose classes are in the build.
 */

val appModule = module {
    // One shared object, as DefinitionDispatcher kind 5 hands out.
    single { RemoteConfig }
}

val adsModule = module {
    includes(adsDefinitionsModule)
    single { AdConfig2(androidContext(), get()) }
}

val viewModelModule = module { includes(screenViewModelModule) }

val repositoryModule = module { includes(coreDefinitionsModule) }

val networkModule = module {
    factory { OKHttpClientFactory() }
    factory { AuthTokenProvider(androidContext()) }
    factory { IdentityInterceptor(get()) }
    // Two clients of one type, told apart only by their qualifiers.
    single<ApiClient>(named("auth")) { get<OKHttpClientFactory>().create(get<IdentityInterceptor>()) }
    single<ApiClient>(named("noAuth")) { get<OKHttpClientFactory>().create() }
    // The base URL is the string resource both API builders read (DefinitionDispatcher kinds 1, 25).
    single { NetworkClient(androidContext().getString(2132017327), get(named("auth"))) }
    // The backend API over the "auth" client, under both of its names.
    single { get<NetworkClient>().create(GaltaVikApi::class.java) } bind AiSkinApi::class
    // The public API gets its own builder over the "noAuth" client.
    single {
        NetworkClient(androidContext().getString(2132017327), get(named("noAuth"))).create(PublicApi::class.java)
    }
}

val useCaseModule = module { includes(workerDefinitionsModule) }
