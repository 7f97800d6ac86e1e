/*
 * Packs several unrelated callbacks into one (Any?) -> Any? type: the constructor's kind picks the
 * branch, payload is the captured value, and the call argument is cast to what that branch
 * expects. A payload or argument of the wrong type throws ClassCastException. Only kind 2 returns
 * something meaningful; every other branch ends by returning Unit.
 */
package app.startup

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavController
import app.cache.RetryState
import app.consent.consentModule
import app.di.adsModule
import app.di.appModule
import app.di.networkModule
import app.di.repositoryModule
import app.di.useCaseModule
import app.di.viewModelModule
import app.image.imageLoaderModule
import java.io.IOException
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication
import ixvelio.app.remove.IxveLioApplication

/**
 * Kinds 0 to 3 have their own branches; any other kind is treated as a write failure.
 */
class StartupLambda(private val payload: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Koin start-up: Android context, modules and the WorkManager factory
                (p1 as KoinApplication).apply {
                    androidContext(payload as IxveLioApplication)
                    modules(appModule, consentModule, adsModule, viewModelModule, repositoryModule, networkModule, useCaseModule, imageLoaderModule)
                    workManagerFactory()
                }
            }
            // p1 is appended as the last segment of the walkthrough route and must be a String.
            1 -> {
                // Walkthrough navigation
                (payload as NavController).navigate("walk_though/${p1 as String}")
            }
            2 -> {
                // Delegates to a no-argument function held in payload and ignores p1;
                // KoinGetLambda fits this shape.
                return (payload as () -> Any?).invoke()
            }
            3 -> {
                // Image semantics: description and role
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = payload as String
                semantics.role = Role.Image
            }
            else -> {
                // Marks the failure of a write
                p1 as IOException
                (payload as RetryState).hasErrors = true
            }
        }
        return Unit
    }
}
