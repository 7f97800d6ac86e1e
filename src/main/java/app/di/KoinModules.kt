package app.di

import org.koin.dsl.module

/*
 * The Koin modules that IxveLioApplication starts (app/startup/StartupLambda.kt kind 0). Each holds
 * the definitions whose classes are in the build.
 */

val appModule = module { }

val adsModule = module { }

val viewModelModule = module { }

val repositoryModule = module { }

val networkModule = module { }

val useCaseModule = module { }
