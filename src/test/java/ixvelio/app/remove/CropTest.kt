/*
 * Opens the crop screen directly on photo A's gallery uri, then taps its menu items by title and
 * its toolbar buttons by id. After each settle it reads rotation, flip, ratio and undo state from
 * the view model. The first test follows Done into the editor and measures the cropped file; the
 * second walks the undo/redo history.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.crop.AspectRatioPost
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.crop.CropItemView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The crop screen as the picker opens it on photo A (64 x 48): presets, rotate, flip, undo/redo and Done. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropTest {

    @After
    fun release() = releaseAppSingletons()

    private fun openCrop(): CropActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val intent = Intent(app, CropActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", DevicePhotos.photoA)
        val screen = Robolectric.buildActivity(CropActivity::class.java, intent).setup().get()
        repeat(3) { settle() }
        return screen
    }

    /**
     * Every child of cropMenu is cast to CropItemView; the item is matched by its title and its
     * container is clicked.
     */
    private fun CropActivity.tap(title: String) {
        val items = (0 until cropMenu.childCount).map { cropMenu.getChildAt(it) as CropItemView }
        items.first { it.title == title }.binding.container.performClick()
        settle()
    }

    private fun CropActivity.press(id: Int) {
        requireViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun doneOpensTheEditorOnTheImageCroppedToTheChosenRatio() {
        val screen = openCrop()
        screen.tap("Post")
        screen.tap("Rotate")
        screen.tap("Flip")
        screen.press(R.id.crop_screen_undo)
        // Undo removes only the flip, leaving the 90 degree rotation.
        assertEquals(listOf(90, false), screen.viewModel.state.value.let { listOf(it.rotation, it.flipped) })

        screen.press(R.id.crop_screen_done)
        settle()
        val toEditor = shadowOf(screen).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        @Suppress("DEPRECATION")
        val cropped = BitmapFactory.decodeFile(toEditor.getParcelableExtra<Uri>("result_uri")!!.path)
        // The cropped file's width over height matches the Post ratio, 0.8, within 0.05.
        assertEquals(0.8f, cropped.width.toFloat() / cropped.height, 0.05f)
    }

    /** Picking the preset in use adds no step, rotations add up, and the history holds three states. */
    @Test
    fun theHistoryKeepsThreeStepsAndARepeatedPresetAddsNone() {
        val screen = openCrop()
        screen.tap("Post")
        // The second Post picks the preset already in use and adds no history step.
        screen.tap("Post")
        screen.tap("Rotate")
        screen.tap("Rotate")
        // Two Rotate taps of 90 degrees each add up to 180.
        assertEquals(180, screen.viewModel.state.value.rotation)

        screen.press(R.id.crop_screen_undo)
        assertEquals(90, screen.viewModel.state.value.rotation)
        screen.press(R.id.crop_screen_undo)
        val back = screen.viewModel.state.value
        assertEquals(listOf(AspectRatioPost.post, 0), listOf(back.aspectRatio, back.rotation))
        // Two undos return to the Post state at 0 degrees; no earlier state is kept, so undo is
        // off.
        assertFalse(back.canUndo)

        screen.press(R.id.crop_screen_redo)
        // Redo steps forward to the first rotation again.
        assertEquals(90, screen.viewModel.state.value.rotation)
    }
}
