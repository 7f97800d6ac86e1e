package ixvelio.app.remove

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.SavedStateHandle
import androidx.work.ListenableWorker
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    /** Each test gets a new Application. */
    @After
    fun release() = releaseAppSingletons()

    @Test
    fun theApplicationStartsKoinWithItsContext() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        assertSame(app, IxveLioApplication.instance)
        val koin = GlobalContext.getOrNull()
        assertNotNull("Koin is started by the Application", koin)
        assertSame(app, koin!!.get<android.content.Context>())
    }

    /**
     * Every definition of the eight modules finds its dependencies registered. View models get an
     * empty saved state; workers, built by WorkManager with their parameters, are left out.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyKoinDefinitionResolves() {
        ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filterNot { ListenableWorker::class.java.isAssignableFrom(it.primaryType.java) }
        // A screen's own arguments are missing from the empty saved state: only a missing definition fails.
        val failed = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle()) } }
                .exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last() as? NoBeanDefFoundException }
                ?.let { "${definition.primaryType.qualifiedName}: ${it.message}" }
        }
        assertEquals(failed.joinToString("\n"), 0, failed.size)
    }

    /**
     * The tool view models (subclasses of the base editor view model, which reads the subclass's
     * featureKey for its daily counters) all build from their definitions, as the picker opens them.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyToolViewModelBuilds() {
        ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val koin = GlobalContext.get()
        val tools = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { app.remove.premium.EditorViewModel::class.java.isAssignableFrom(it.primaryType.java) }
        val failed = tools.mapNotNull { definition ->
            val picked = SavedStateHandle(mapOf("input_uri" to android.net.Uri.parse("file:///photo.jpg")))
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(picked) } }
                .exceptionOrNull()?.let { "${definition.primaryType.qualifiedName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertTrue(tools.size.toString(), tools.size > 5)
        assertEquals(failed.joinToString("\n"), 0, failed.size)
    }
}
