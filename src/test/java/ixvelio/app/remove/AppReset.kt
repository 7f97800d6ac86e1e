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
