package app.consent

import app.ads.ConsentHelper
import app.ads.DefinitionFactory
import org.koin.dsl.module

/** Koin definitions of the consent (UMP) helpers (DefinitionFactory kind 9). */
val consentModule = module {
    single { DefinitionFactory(9).invoke(this, it) as ConsentHelper }
}
