/*
 * Builds a 40 x 40 gray image with a red square and a brush mask that is white over that square
 * and black elsewhere, passes both to EraseApi.erase, and expects a bitmap that is gray both
 * inside the square and far outside it. EraseApi gets the AiSkinApi that Koin's global context
 * holds, so the application must have started Koin before the test runs. BackendRule runs once for
 * the whole class, and releaseAppSingletons runs after each test.
 */
package ixvelio.app.remove

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import api.AiSkinApi
import app.billing.EraseApi
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Erasing a brushed area through the app's erase pipeline and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraseObjectTest {

    /** Each test gets a new Application. */
    @After
    fun release() = releaseAppSingletons()

    @Test
    fun theBrushedObjectIsFilledFromItsSurroundings() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val brush = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        // x and y each run from 15 to 24, so the square is 10 x 10 (100 pixels); (20, 20) lies
        // inside it and (2, 2) lies outside.
        for (x in 15 until 25) for (y in 15 until 25) {
            image.setPixel(x, y, Color.RED)
            brush.setPixel(x, y, Color.WHITE)
        }
        // The get call fails unless Koin already holds an AiSkinApi.
        val repository = EraseApi(app, GlobalContext.get().get<AiSkinApi>())

        val result = runBlocking {
            // Only the image and the brush are passed; every other argument is false, empty or
            // null.
            repository.erase(false, "", null, image, null, brush, emptyList(), emptyList(), emptyList(), null, null)
        }

        // The result's text is the failure message, so a non-Success result shows what came back.
        assertTrue(result.toString(), result is CustomResult.Success)
        val erased = (result as CustomResult.Success).data.bitmap!!
        // Gray at (20, 20) means the red under the brush was replaced from the gray around it.
        assertEquals(Color.GRAY, erased.getPixel(20, 20))
        // (2, 2) lies outside the brush, so it checks that the untouched area keeps its gray.
        assertEquals(Color.GRAY, erased.getPixel(2, 2))
    }

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }
}
