/*
 * Runs selective adjust by the picker's route. selectiveOnPhoto writes a blue 128x128 PNG with a
 * red square and opens AssetPickerActivity for selective_edit. It feeds that activity a
 * ProcessingResult and builds SelectiveEditorActivity from the intent the picker starts.
 * brightenObject picks the first segment chip and applies a Brightness value. objectBrightness
 * reads back the brightness the GPU filter holds for the OBJECT mask point. The tests combine
 * these to check canvas layout, per-segment filtering, the Done export, undo and redo, and the
 * loading dialog. One BackendRule, held as a class rule, serves all three tests.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import app.access.MediaAccessHelper
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.selective.AutoSelection
import ixvelio.app.remove.screen.selective.EditorUiState
import ixvelio.app.remove.screen.selective.SelectiveEditorActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickup.ProcessingResult
import segmentation.SegmentEntityType

/** Selective adjust from the picker's route: segment chips, an adjustment inside one segment only, undo and redo. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class SelectiveEditTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * Because this is a getter, each use fetches the application context again instead of keeping
     * one from construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** The selective screen as the picker opens it on a photo of a red square on blue. */
    private fun selectiveOnPhoto(): SelectiveEditorActivity {
        val photo = File(app.cacheDir, "square.png").apply {
            val bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            // The square covers 40 through 87 on both axes, 48 pixels wide, so its centre is (64,
            // 64) and pixel (2, 2) stays blue.
            for (x in 40 until 88) for (y in 40 until 88) bitmap.setPixel(x, y, Color.RED)
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The grant is made before the picker is built, so the picker already holds the media
        // permissions when it starts.
        shadowOf(app).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, Intent(app, AssetPickerActivity::class.java).putExtra("FEATURE", "selective_edit")).setup().get()
        // The same uri fills both uri fields of the result. The editor's intent is then taken from
        // the picker after a settle rather than built by hand, so the test follows the picker's
        // own routing.
        picker.pickerRouter.handleResult(ProcessingResult("selective_edit", Uri.fromFile(photo), Uri.fromFile(photo), emptyList()), true, null)
        settle()
        val screen = Robolectric.buildActivity(SelectiveEditorActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        repeat(3) { settle() }
        // A busy machine detects slower: the points come, then a layout places them.
        repeat(5) { if (screen.binding.editorView.maskPointBoardView.points.isEmpty()) settle() }
        settle()
        return screen
    }

    /** Picks the chip of the detected object and moves Brightness to [value], releasing the slider. */
    private fun brightenObject(screen: SelectiveEditorActivity, value: Float) {
        val menu = screen.binding.adjustPanel.adjustMenu
        val chips = menu.binding.rvSegments
        assertEquals(2, chips.adapter!!.itemCount) // the red square and the blue rest
        chips.getChildAt(0).performClick()
        settle()
        assertEquals("Brightness", menu.getSelectedItem()!!.type)
        menu.binding.bubbleSlider.value = value
        // After the value is set, applyAdjustment is called on the listener with the selected item
        // in place of a slider release.
        menu.adjustListener!!.applyAdjustment(menu.getSelectedItem()!!)
        settle()
    }

    private fun objectBrightness(screen: SelectiveEditorActivity): Float {
        val points = screen.viewModel.uiState.value.maskPoints
        // Filter entries are keyed by the mask point's index as a string. If no OBJECT point
        // exists, indexOfFirst gives -1 and the !! lookup throws.
        val index = points.indexOfFirst { (it as AutoSelection).entity.entityType == SegmentEntityType.OBJECT }
        return (screen.binding.editorView.binding.gpuImageView.filter as EditorUiState).entries[index.toString()]!!.filterParameters.brightness
    }

    @Test
    fun anAdjustmentChangesOnlyThePickedSegment() {
        val screen = selectiveOnPhoto()
        // The canvas holds the picture at its own size (the zoom fits it), the red square's point on its centre.
        val canvas = screen.binding.editorView
        assertEquals(128 to 128, canvas.binding.root.width to canvas.binding.root.height)
        // The zoom fits the 128 px picture to the canvas's shorter side; for example, a 1080 x
        // 1920 canvas gives 1080 / 128 ≈ 8.44.
        assertEquals(minOf(canvas.width, canvas.height) / 128f, canvas.engine.realZoom, 0.01f)
        val point = canvas.maskPointBoardView.points.first { (it.maskPoint as AutoSelection).entity.entityType == SegmentEntityType.OBJECT }
        // A point's centre is its position plus half its size, and for the object it must land on
        // the square's centre.
        assertEquals(64f to 64f, point.x + point.width / 2f to point.y + point.height / 2f)
        brightenObject(screen, 60f)

        val entries = (screen.binding.editorView.binding.gpuImageView.filter as EditorUiState).entries.values
        assertEquals(2, entries.size)
        assertTrue(objectBrightness(screen) > 0f)
        // Of the two segment entries, exactly one keeps brightness 0, so the blue rest is left
        // unchanged.
        assertEquals(1, entries.count { it.filterParameters.brightness == 0f })
        val selected = screen.viewModel.uiState.value.selectedMaskPoint as AutoSelection
        // The selected segment's mask is opaque inside the square and fully transparent at the
        // blue corner.
        assertEquals(Color.alpha(Color.WHITE), Color.alpha(selected.entity.maskBitmap.getPixel(64, 64)))
        assertEquals(0, Color.alpha(selected.entity.maskBitmap.getPixel(2, 2)))

        // Done renders this filter offscreen through GPUImage and opens the editor on the export.
        val bar = screen.binding.bottomBar
        (0 until bar.childCount).map(bar::getChildAt).first { it.contentDescription == "done" }.performClick()
        repeat(2) { settle() }
        // This is the intent Done started; the exported file must keep the picture's 128 x 128
        // size.
        val toEditor = shadowOf(screen).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        assertEquals("selective_edit", toEditor.getStringExtra("service"))
        val export = BitmapFactory.decodeFile(toEditor.getParcelableExtra<Uri>("result_uri")!!.path)
        assertEquals(128 to 128, export.width to export.height)
    }

    @Test
    fun undoStepsBackThroughTheAdjustmentsAndRedoForward() {
        val screen = selectiveOnPhoto()
        val topBar = screen.binding.topAppBar
        // Undo starts disabled because no adjustment has been applied yet.
        assertFalse(topBar.isUndoButtonEnabled)
        brightenObject(screen, 40f)
        brightenObject(screen, 80f)
        assertTrue(topBar.isUndoButtonEnabled)

        screen.viewModel.undo()
        settle()
        // mapAdjustValue converts the slider's 40 into the filter's brightness scale, so undo must
        // restore the first step exactly.
        assertEquals(objectBrightness(screen), screen.viewModel.mapAdjustValue(40f, ixvelio.app.remove.screen.selective.CornerShapeType.Brightness))
        assertTrue(topBar.isRedoButtonEnabled)
        screen.viewModel.redo()
        settle()
        assertEquals(objectBrightness(screen), screen.viewModel.mapAdjustValue(80f, ixvelio.app.remove.screen.selective.CornerShapeType.Brightness))
        // After the only undone step is redone, nothing is left to redo.
        assertFalse(topBar.isRedoButtonEnabled)
    }

    @Test
    fun theLoadingShowsWhileTheSegmentsAreDetectedAndEndsOnAnError() {
        val screen = selectiveOnPhoto()
        fun loading() = screen.supportFragmentManager.fragments.any { it is app.dialogs.LoadingDialogFragment }
        // Emitting into the collector directly drives the loading dialog without running a real
        // detection.
        val segments = ixvelio.app.remove.screen.selective.SelectiveEditorFlowCollector(screen, 1)
        kotlinx.coroutines.runBlocking { segments.emit(ixvelio.app.remove.screen.selective.DetectedSegmentEntitiesUiState.Loading) }
        settle()
        assertTrue(loading())
        kotlinx.coroutines.runBlocking { segments.emit(ixvelio.app.remove.screen.selective.DetectedSegmentEntitiesUiState.Error) }
        settle()
        assertFalse(loading())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
