package ixvelio.app.remove

import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin

/**
 * Robolectric gives each test a new Application, whose onCreate starts Koin and initialises
 * WorkManager (Koin's worker factory) again: both process-wide singletons are released after a test.
 */
fun releaseAppSingletons() {
    stopKoin()
    WorkManagerImpl.setDelegate(null)
}

/** The backend stand-in on 127.0.0.1:8080, where the base URL resource points, for one test class. */
class BackendRule : org.junit.rules.ExternalResource() {
    private var backend: stubs.backend.BackendServer? = null

    override fun before() {
        backend = stubs.backend.BackendServer.start(8080)
    }

    override fun after() {
        backend?.close()
    }
}
