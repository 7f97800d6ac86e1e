package ixvelio.app.remove

import android.content.Intent
import app.dialogs.ActionDialogFragment
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import app.media.gallery.MediaFilter
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import picker.PickerIntentFactory
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** Enhance photo from the picker home's card opens: the picked photo is enhanced by the backend and Done hands the result on. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class EnhanceTest {

    @After
    fun release() = releaseAppSingletons()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** The picker as home's Enhance Image card opens it (no camera cell) → photo A (red, 64x48) → the enhance screen it routes to. */
    private fun enhanceFromPicker(): EnhanceImageActivity {
        DevicePhotos.install(app)
        val config = AssetPickerConfig("enhance_image", MediaFilter.PHOTO, SelectionType.Single, false, false)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, PickerIntentFactory.createIntent(app, config, null)).setup().get()
        repeat(5) { if ("Try a sample" !in composeTexts(DevicePhotos.laidOut(picker.window.decorView))) settle() }
        DevicePhotos.tapCell(picker.window.decorView, 3)
        settle()
        val toTool = shadowOf(picker).nextStartedActivity
        assertEquals(EnhanceImageActivity::class.java.name, toTool.component!!.className)
        val screen = Robolectric.buildActivity(EnhanceImageActivity::class.java, toTool).setup().get()
        repeat(3) { settle() }
        return screen
    }

    private fun described(view: View, description: String): View? = if (view.contentDescription == description) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { described(group.getChildAt(it), description) } }

    @Test
    fun thePickedPhotoIsEnhancedIntoTheSliderAndDoneHandsItOn() {
        BackendServer.start(8080).use {
            val screen = enhanceFromPicker()

            val result = BitmapFactory.decodeFile(screen.viewModel.savedUriFlow.value!!)
            assertTrue(result.width > 64) // upscaled by the backend
            assertTrue(Color.red(result.getPixel(result.width / 2, result.height / 2)) > 200) // photo A
            // The slider shows the photo and, over it right of the split, the result; its handle moves the split.
            val slider = screen.binding.imageSlider.views
            for (image in listOf(slider.beforeView, slider.resultImage)) {
                assertTrue(image.isShown && image.width > 0 && image.height > 0)
                val picture = (image.drawable as BitmapDrawable).bitmap
                assertTrue(Color.red(picture.getPixel(picture.width / 2, picture.height / 2)) > 200)
            }
            slider.slider.progress = slider.slider.max / 4
            assertEquals(slider.flAfter.width / 4, slider.flAfter.clipBounds.left)
            assertEquals(View.GONE, screen.binding.loadingLayout.visibility)
            assertEquals(View.VISIBLE, screen.binding.actionLayout.visibility)

            described(screen.window.decorView, "done")!!.performClick()
            repeat(2) { settle() }
            val toEditor = shadowOf(screen).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
            assertEquals(result.width, BitmapFactory.decodeFile(toEditor.getParcelableExtra<Uri>("result_uri")!!.path).width)
        }
    }

    /** Without the backend the enhance fails: the error dialog and the network error view offer a retry, which enhances once it is back. */
    @Test
    fun aFailedEnhanceIsRetriedFromTheNetworkErrorView() {
        val screen = enhanceFromPicker()
        assertNull(screen.viewModel.savedUriFlow.value)
        assertTrue(screen.supportFragmentManager.fragments.any { it is ActionDialogFragment })
        assertEquals(View.VISIBLE, screen.binding.viewNetworkError.visibility)

        BackendServer.start(8080).use {
            screen.binding.viewNetworkError.performClick()
            repeat(3) { settle() }
            assertNotNull(screen.viewModel.savedUriFlow.value)
        }
    }
}
