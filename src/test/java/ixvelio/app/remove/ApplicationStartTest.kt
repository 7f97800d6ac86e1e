package ixvelio.app.remove

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
}
