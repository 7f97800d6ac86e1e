package app.consent

import org.koin.dsl.module

/** Koin definitions of the consent (UMP) helpers. */
val consentModule = module { }
