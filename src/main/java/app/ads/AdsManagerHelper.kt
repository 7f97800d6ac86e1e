package app.ads

import android.content.Context

/** Holds what the ads code shares: the context and the consent helper (DefinitionFactory kind 10). */
class AdsManagerHelper(val context: Context, val consentHelper: StartProcessingBlock)
