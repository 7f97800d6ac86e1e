/*
 * Drives the template image picker with a two-slot template and checks that gallery taps fill the
 * slots in tap order. slot builds replaceable concepts that share size and vertical centre and
 * differ only in x. tapPhoto finds gallery cells as Compose nodes with a long-press action and
 * invokes the click of one by index. After both taps and Next, the activity's result must carry
 * one removed-image entry per slot, in slot order. It must also carry a template whose concept
 * image paths match those entries.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The template image picker as the editor's template tab opens it: the template's two slots filled from the gallery. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateImageSlotsTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * The image path names no existing file; the concept is only a place to be filled by the
     * picker.
     */
    private fun slot(id: String, x: Float) = Concept(id = id, image = Image(path = "/none/$id.png", width = 400, height = 400),
        position = Position(Position.Center(x, 0.5f), 0.4f, 0.4f), isReplaceable = true, isNotRemoveBg = true)

    /** Taps the [index]th photo of the gallery grid (its cells are the nodes with a long press), as a user does. */
    private fun tapPhoto(screen: TemplateImagePickerActivity, index: Int) {
        val root = screen.window.decorView
        // Cells are found again on each call because settling can recompose the grid and replace
        // its nodes.
        fun cells() = composeNodes(DevicePhotos.laidOut(root)).filter { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
        // Settles at most five times while the grid has no cell at index; if there are still too
        // few, the assertion message reports the albums and the cell count.
        repeat(5) { if (cells().size <= index) settle() }
        val cells = cells()
        assertTrue("albums " + screen.viewModel.pickerState.value.albums + " cells " + cells.size, cells.size > index)
        // Invoking the node's OnClick action taps the cell without screen coordinates; a node with
        // no click action would fail on the non-null assertion.
        cells[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    @Suppress("DEPRECATION")
    fun theSlotsAreFilledFromThePicker() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val template = Template(id = "duo", aspectRatio = AspectRatio(1000, 1000), background = Background(color = "#ffffff"),
            concepts = listOf(slot("left", 0.3f), slot("right", 0.7f)))
        // With shouldReturnResult set, the picker is expected to finish with a result, which is
        // read below from its shadow; the empty inputUris list matches the 0 of 2 count.
        val intent = Intent(app, TemplateImagePickerActivity::class.java).putExtra("template", template)
            .putExtra("shouldReturnResult", true).putParcelableArrayListExtra("inputUris", ArrayList<Uri>())
        val screen = Robolectric.buildActivity(TemplateImagePickerActivity::class.java, intent).setup().get()
        repeat(6) { settle() }
        val root = screen.window.decorView
        assertTrue(composeTexts(root).toString(), composeTexts(root).contains("0 of 2 photos"))

        // The gallery lists the newest photo first: photo A, then photo B.
        tapPhoto(screen, 0)
        tapPhoto(screen, 1)
        assertTrue(composeTexts(root).contains("2 of 2 photos"))
        clickText(root, "Next")
        repeat(3) { settle() }

        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Each entry's originUri points at a saved file, and pixel (0, 0) of that file shows which
        // gallery photo landed in which slot.
        val images = result.resultIntent.getParcelableArrayListExtra<RemovedImageData>("removed_image_data_list")!!
        // Photo A (red) went into the first slot, photo B (blue) into the second.
        assertEquals(listOf(Color.RED, Color.BLUE), images.map { BitmapFactory.decodeFile(it.originUri.path).getPixel(0, 0) })
        val filled = result.resultIntent.getParcelableExtra<Template>("template")!!
        // nonNullConcepts must follow the same order as the removed-image list, so the first slot
        // holds the first tapped photo's file.
        assertEquals(images.map { it.originUri.path }, filled.nonNullConcepts.map { it.image?.path })
    }
}
