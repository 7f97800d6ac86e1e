package app.remove.compose2

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.network.model.EnhanceVideoTask

/** The video enhancer's intent for [task], under the package some callers import it from; see [app.navigation.createEnhanceVideoIntent]. */
fun createEnhanceVideoIntent(context: Context, task: EnhanceVideoTask): Intent =
    app.navigation.createEnhanceVideoIntent(context, task)
