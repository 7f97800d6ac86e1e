package app.consent

import app.ads.ConsentHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin definitions of the consent (UMP) helpers. */
val consentModule = module {
    single { ConsentHelper(androidContext()) }
}
