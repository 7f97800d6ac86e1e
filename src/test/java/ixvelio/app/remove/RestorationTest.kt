package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.dialogs.ActionDialogFragment
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.screen.restore.RestorationActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import restore.RestorationFragment
import restore.VideoFragment
import stubs.backend.BackendServer

/** The restoration screen as the picker opens it: the backend restores the picture, the slider shows it, Done hands it on. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class RestorationTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun thePictureIsRestoredShownOnTheSliderAndDoneHandsItOn() = BackendServer.start(8080).use {
        val screen = open()

        val restored = screen.viewModel.uiState.value.outputFilePath!!
        // The stand-in stretches the levels: the dull halves come back near black and near white.
        val made = BitmapFactory.decodeFile(restored)
        assertTrue(made.getPixel(1, 1).let { Color.red(it) < 40 && Color.green(it) < 40 && Color.blue(it) < 40 })
        val slider = (screen.supportFragmentManager.fragments.single() as RestorationFragment).requireView() as BeforeAfterImageSlider
        // The photo shows on the slider, the restored picture over it right of the split.
        assertTrue(slider.views.beforeView.run { isShown && width > 0 && drawable != null } && slider.views.resultImage.isShown)
        assertEquals(made.getPixel(60, 1), (slider.views.resultImage.drawable as BitmapDrawable).bitmap.getPixel(60, 1))
        assertTrue(made.getPixel(60, 1).let { Color.red(it) > 215 && Color.green(it) > 215 && Color.blue(it) > 215 })

        assertDoneHandsOnToEditor(screen, screen.bottomBar, restored)
    }

    /** The screen as the picker opens it, on its prepared copy of the picked photo: a faded picture, two dull halves. */
    private fun open(): RestorationActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val prepared = File(app.cacheDir, "prepared.png").apply {
            val faded = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
            for (x in 0 until 64) for (y in 0 until 48) faded.setPixel(x, y, if (x < 32) Color.rgb(100, 60, 50) else Color.rgb(150, 90, 70))
            outputStream().use { faded.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(app, RestorationActivity::class.java).putExtra("input_uri", Uri.fromFile(prepared))
            .putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", Uri.fromFile(prepared))
        return Robolectric.buildActivity(RestorationActivity::class.java, intent).setup().get().also { repeat(3) { settle() } }
    }

    @Test
    fun theVideoTabPlaysTheRestoredPicture() = BackendServer.start(8080).use {
        val screen = open()
        screen.requireViewById<TabLayout>(R.id.restoration_tabs).getTabAt(1)!!.select()
        repeat(2) { settle() }

        val player = screen.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single().getBinding().playerView.player!!
        assertEquals(screen.viewModel.uiState.value.outputFilePath!!, player.currentMediaItem!!.localConfiguration!!.uri.path)
        assertTrue(player.playWhenReady)
    }

    /** Without the backend the restore fails: the error dialog shows and Done stays off. */
    @Test
    fun aFailedRestoreShowsTheErrorAndKeepsDoneOff() {
        val screen = open()
        assertTrue(screen.viewModel.uiState.value.hasError)
        assertTrue(screen.supportFragmentManager.fragments.any { it is ActionDialogFragment })
        assertFalse((0 until screen.bottomBar.childCount).map(screen.bottomBar::getChildAt).first { it.contentDescription == "done" }.isEnabled)
    }
}
