package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.billing.ImageUtils
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** Sky replacement as the picker opens it: a photo with a pale sky over green ground gets the chosen sky, Done hands it on. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class SkyWizardTest {

    @After
    fun release() = releaseAppSingletons()

    /** The screen as the picker opens it: the picked photo prepared at the temp image path, its uri sent. */
    private fun openOnSkyPhoto(): SkyWizardActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val photo = File(ImageUtils.tempImagePath).apply { parentFile?.mkdirs() }
        val pixels = IntArray(40 * 40) { if (it < 40 * 20) Color.rgb(200, 200, 210) else Color.rgb(30, 120, 40) }
        photo.outputStream().use { Bitmap.createBitmap(pixels, 40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val intent = Intent(app, SkyWizardActivity::class.java).putExtra("input_uri", Uri.fromFile(photo))
            .putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", Uri.fromFile(photo))
        return Robolectric.buildActivity(SkyWizardActivity::class.java, intent).setup().get()
    }

    @Test
    fun theChosenSkyReplacesThePhotosSkyAndDoneHandsItOn() = BackendServer.start(8080).use {
        val screen = openOnSkyPhoto()
        repeat(2) { settle() }
        assertEquals(3, screen.binding.categoryTabs.tabCount)

        (screen.binding.backgroundList as ViewGroup).getChildAt(0).performClick() // "Blue sky", #87CEEB
        repeat(2) { settle() }
        (0 until screen.binding.bottomBar.childCount).map(screen.binding.bottomBar::getChildAt)
            .first { it.contentDescription == "done" }.performClick()
        // The save runs off the main thread; under load it may take longer than a few settles.
        val toEditor = (1..20).firstNotNullOfOrNull { settle(); shadowOf(screen).nextStartedActivity }!!
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        val saved = BitmapFactory.decodeFile(toEditor.getParcelableExtra<Uri>("result_uri")!!.path)
        val (sky, ground) = saved.getPixel(20, 5) to saved.getPixel(20, 35)
        assertTrue(Integer.toHexString(sky), Color.red(sky) in 125..145 && Color.green(sky) in 196..216 && Color.blue(sky) > 225)
        assertTrue(Integer.toHexString(ground), Color.green(ground) > Color.red(ground) + 40 && Color.green(ground) > Color.blue(ground) + 40)
    }

    /** With the backend out of reach the sky mask request fails: the error is set, loading ends, and the error clears 1400 ms later. */
    @Test
    fun aFailedSkyMaskShowsTheErrorBrieflyAndEndsTheLoading() {
        val state = openOnSkyPhoto().viewModel.uiState
        val main = shadowOf(android.os.Looper.getMainLooper())
        repeat(40) { if (!state.value.hasError) { Thread.sleep(50); main.idle() } }
        assertTrue(state.value.hasError)
        assertFalse(state.value.isProcessing)
        assertNull(state.value.maskBitmap)
        main.idleFor(java.time.Duration.ofMillis(1400))
        assertFalse(state.value.hasError)
    }
}
