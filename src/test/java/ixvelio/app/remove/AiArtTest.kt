package ixvelio.app.remove

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.aiart.AiArtActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** The anime screen as the picker opens it on photo B (blue) with a home style: styled at once, compare, Done; and the style list's retry. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class AiArtTest {

    @After
    fun release() = releaseAppSingletons()

    private fun open(): AiArtActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        // Both input_uri and uri carry photo B, and item_id names the style that is applied
        // without any tap.
        val intent = Intent(app, AiArtActivity::class.java).putExtra("input_uri", DevicePhotos.photoB)
            .putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("item_id", "pastel").putExtra("uri", DevicePhotos.photoB)
        return Robolectric.buildActivity(AiArtActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * The colour at pixel (1, 1) of the bitmap on screen, which is enough to tell the styled
     * picture from the original.
     */
    private fun shownColour(screen: AiArtActivity) = (screen.binding.image.drawable as BitmapDrawable).bitmap.getPixel(1, 1)


    @Test
    fun theHomeStyleIsAppliedCompareShowsTheOriginalAndDoneHandsItOn() = BackendServer.start(8080).use {
        val screen = open()
        repeat(2) { settle() }

        val result = screen.viewModel.uiState.value.result!! // "Pastel", #FFB7C5
        assertEquals("pastel", result.style.styleId)
        val made = BitmapFactory.decodeFile(result.filePath).getPixel(1, 1)
        // An even mix of #FFB7C5 (255, 183, 197) with blue (0, 0, 255) is about (127, 91, 226),
        // inside each range; the margins absorb rounding.
        assertTrue(Integer.toHexString(made), Color.red(made) in 120..136 && Color.green(made) in 85..99 && Color.blue(made) > 215)
        assertEquals(made, shownColour(screen))
        touch(screen.binding.compareButton, MotionEvent.ACTION_DOWN)
        assertEquals(Color.BLUE, shownColour(screen))
        touch(screen.binding.compareButton, MotionEvent.ACTION_UP)
        assertEquals(made, shownColour(screen))

        assertDoneHandsOnToEditor(screen, screen.binding.bottomBar, result.filePath)
    }

    @Test
    fun stylesThatFailedToLoadComeWithRetry() {
        // Nothing listens on 8080 yet, so the style request fails and the retry button must be
        // visible.
        val screen = open() // no backend yet
        val retry = screen.binding.loadingView.requireViewById<View>(R.id.template_loading_retry)
        assertTrue(retry.isShown)

        BackendServer.start(8080).use {
            retry.performClick()
            settle()
            assertEquals(3, screen.viewModel.uiState.value.selectedCategory!!.styles.size)
            assertEquals(View.GONE, screen.binding.loadingView.visibility)
        }
    }
}
