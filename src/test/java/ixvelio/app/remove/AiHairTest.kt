package ixvelio.app.remove

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.aihair.AiHairActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** The AI hair screen as the picker opens it on photo A (red): a style, compare, Done; and the style list's retry. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class AiHairTest {

    @After
    fun release() = releaseAppSingletons()

    private fun open(): AiHairActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val intent = Intent(app, AiHairActivity::class.java).putExtra("input_uri", DevicePhotos.photoA)
            .putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", DevicePhotos.photoA)
        return Robolectric.buildActivity(AiHairActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun shownColour(screen: AiHairActivity) = (screen.binding.image.drawable as BitmapDrawable).bitmap.getPixel(1, 1)


    @Test
    fun aStyleShowsThePhotoWithThatHairCompareShowsTheOriginalAndDoneHandsItOn() = BackendServer.start(8080).use {
        val screen = open()
        (screen.binding.styleList as ViewGroup).getChildAt(0).performClick() // "Chestnut", #8B4513
        repeat(2) { settle() }

        val result = screen.viewModel.uiState.value.result!!
        val made = BitmapFactory.decodeFile(result.filePath).getPixel(1, 1)
        // An even mix of #8B4513 (139, 69, 19) with red (255, 0, 0) is about (197, 34, 10), inside
        // each range.
        assertTrue(Integer.toHexString(made), Color.red(made) in 190..204 && Color.green(made) in 28..40 && Color.blue(made) < 20)
        assertEquals(made, shownColour(screen))
        touch(screen.binding.compareButton, MotionEvent.ACTION_DOWN)
        // While pressed, compare shows the input photo again, pure red at the sampled pixel.
        assertEquals(Color.RED, shownColour(screen))
        touch(screen.binding.compareButton, MotionEvent.ACTION_UP)
        assertEquals(made, shownColour(screen))

        assertDoneHandsOnToEditor(screen, screen.binding.bottomBar, result.filePath)
    }

    @Test
    fun stylesThatFailedToLoadComeWithRetry() {
        val screen = open() // no backend yet
        val retry = screen.binding.loadingView.requireViewById<View>(R.id.template_loading_retry)
        assertTrue(retry.isShown)

        BackendServer.start(8080).use {
            retry.performClick()
            settle()
            assertEquals(3, screen.viewModel.uiState.value.styles.size)
            assertEquals(View.GONE, screen.binding.loadingView.visibility)
        }
    }
}
