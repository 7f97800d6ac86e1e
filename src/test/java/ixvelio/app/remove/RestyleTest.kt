/*
 * Drives RestyleActivity with the intent extras the picker sends and a solid red 64x48 PNG as the
 * prepared copy. It checks that a style from the strip produces a result, that holding compare
 * shows the original, that Done passes the result on, and that a failed style load offers retry. A
 * local BackendServer on port 8080 runs inside use, so it closes when the block ends. The retry
 * test opens the screen before starting the server, so the first style request has nothing to
 * reach. State is read only after the settle() calls that follow each action.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.restyle.RestyleActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** The restyle screen as the picker opens it on photo A (red): a style from the strip, compare, Done; and its retry. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class RestyleTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * Both tests run this setup, so prepared.png in the cache directory is written again for each
     * one.
     */
    private fun open(): RestyleActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        // The picker's prepared copy of photo A.
        val prepared = File(app.cacheDir, "prepared.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // input_uri carries photo A while uri carries the prepared file; both are red, which the
        // compare check below relies on.
        val intent = Intent(app, RestyleActivity::class.java).putExtra("input_uri", DevicePhotos.photoA)
            .putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", Uri.fromFile(prepared))
        return Robolectric.buildActivity(RestyleActivity::class.java, intent).setup().get().also { settle() }
    }

    /** The colour the preview shows (the image a crossfade ends on). */
    private fun shownColour(screen: RestyleActivity) = screen.binding.imgPreview.drawable
        .let { (it as? coil.drawable.CrossfadeDrawable)?.end ?: it }.let { (it as BitmapDrawable).bitmap.getPixel(1, 1) }


    @Test
    fun aStyleRestylesThePhotoCompareShowsTheOriginalAndDoneHandsItOn() = BackendServer.start(8080).use {
        val screen = open()
        screen.binding.styleList.getChildAt(1).requireViewById<View>(R.id.container).performClick() // "Cool", #4682B4
        repeat(2) { settle() }

        val state = screen.viewModel.uiState.value
        assertEquals("cool", state.selectedStyleId)
        val made = BitmapFactory.decodeFile(state.resultPath).getPixel(1, 1)
        // The hex string is the failure message; each channel must fall within five of 162, 65 and
        // 90.
        assertTrue(Integer.toHexString(made), Color.red(made) in 157..167 && Color.green(made) in 60..70 && Color.blue(made) in 85..95)
        assertEquals(made, shownColour(screen))
        // Only the down event is sent here, so compare stays held until the up event below.
        touch(screen.binding.compareButton, MotionEvent.ACTION_DOWN)
        settle()
        assertEquals(Color.RED, shownColour(screen))
        touch(screen.binding.compareButton, MotionEvent.ACTION_UP)
        settle()

        // Done must hand on the exact file path the view model stored as its result.
        assertDoneHandsOnToEditor(screen, screen.binding.bottomBar, state.resultPath)
    }

    @Test
    fun stylesThatFailedToLoadComeWithRetry() {
        val screen = open() // no backend yet
        // With no server running, the loading overlay stays up and its retry button is visible.
        val retry = screen.binding.loadingView.requireViewById<View>(R.id.template_loading_retry)
        assertTrue(retry.isShown)

        BackendServer.start(8080).use {
            retry.performClick()
            settle()
            // After retry all three styles are loaded, and the overlay is hidden with GONE rather
            // than INVISIBLE.
            assertEquals(3, screen.viewModel.uiState.value.styles.size)
            assertEquals(View.GONE, screen.binding.loadingView.visibility)
        }
    }
}
