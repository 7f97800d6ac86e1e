/*
 * Exercises the background-removal tools under Robolectric: the editor fragment inside
 * RemoveBackgroundActivity with its brush, undo and crop; the separate cut-out editor; the
 * template route from the picker through DetectAndRemoveBackgroundActivity; and the error dialogs.
 * subjectPhoto writes a 60×40 grey PNG with a red square at x 20–39, y 10–29, and every pixel
 * check on a saved PNG relies on those coordinates. openRemoveBackground returns both the activity
 * and the editor fragment it finds inside the nav host. The main class holds a BackendRule for all
 * its tests. The offline class has no rule and starts a server itself partway through its test.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.access.MediaAccessHelper
import app.dialogs.ActionDialogFragment
import app.dialogs.NetworkErrorType
import app.rating.FloatingDialog
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import pickup.ProcessingResult
import org.robolectric.Shadows.shadowOf
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import android.graphics.Rect
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** A picked photo: a red subject on a grey background. */
private fun subjectPhoto(): Uri {
    val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
    val file = File(app.cacheDir, "subject.png")
    val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
    // The subject spans x 20..39 and y 10..29, so (30, 20) lies inside it, while (2, 2) and (5,
    // 20) lie on the background.
    for (x in 20 until 40) for (y in 10 until 30) bitmap.setPixel(x, y, Color.RED)
    // PNG at quality 100 is lossless, so exact colour equality on decoded pixels can hold.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** The picked photo as the picker opens the screen on it. */
private fun openRemoveBackground(fromEditor: Boolean = false): Pair<RemoveBackgroundActivity, RemoveBackgroundMainEditorFragment> {
    val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
    val photo = subjectPhoto()
    // The editor's tools open it for a result, without the picker's "uri".
    val intent = Intent(app, RemoveBackgroundActivity::class.java)
        .putExtra("input_uri", photo).putExtra("ARG_IS_SAMPLE_IMAGE", false).apply { if (!fromEditor) putExtra("uri", photo) }
    val screen = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
    // Three settle passes run before the fragment is looked up.
    repeat(3) { settle() }
    // The nav host's first child fragment is the current destination. The cast fails if a
    // different fragment is showing.
    val host = screen.supportFragmentManager.findFragmentById(R.id.remove_bg_nav_host)!!
    return screen to host.childFragmentManager.fragments.first() as RemoveBackgroundMainEditorFragment
}

/** Background removal from the picker's route: the cut-out shows, the brush edits it, Done saves a transparent PNG to the gallery and shows the popup. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * Depth-first search for an exact content description. It returns the first match in child
     * order, or null.
     */
    private fun described(view: View, description: String): View? = if (view.contentDescription == description) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { described(group.getChildAt(it), description) } }

    @Test
    fun doneSavesTheCutOutAsATransparentPngAndShowsTheSavePopup() {
        val (screen, editor) = openRemoveBackground()
        // The cut-out and its mask must both be in state before any edit is made.
        val shown = editor.mainViewModel.editorState.value
        assertNotNull(shown.editingBitmap)
        assertNotNull(shown.maskBitmap)

        // Nothing to undo yet: undo and redo show as off until a stroke.
        assertFalse(editor.binding.btnUndo.isEnabled || editor.binding.btnRedo.isEnabled)
        // The restore brush along the middle row, undone and redone: the background there comes back.
        editor.binding.brushTabs.selectTab(editor.binding.brushTabs.getTabAt(1))
        settle()
        val brush = editor.binding.editorView
        // Sends three events across the editor view at mid-height, at x = 1, 1 + (w−2)/2 and w−1.
        // For w = 100 these are 1, 50 and 99.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            brush.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f + i * (brush.width - 2f) / 2, brush.height / 2f, 0))
        }
        // One stroke must be enough to enable undo.
        assertTrue(editor.binding.btnUndo.isEnabled)
        // Undo followed by redo leaves the stroke applied for the save.
        editor.binding.btnUndo.performClick()
        editor.binding.btnRedo.performClick()

        // Done is found by content description inside the bottom bar, and the lookup fails if
        // nothing there carries it.
        described(editor.binding.bottomBar, "done")!!.performClick()
        repeat(2) { settle() }

        // savedUri on the save popup is the MediaStore entry that Done wrote.
        val saved = screen.saveImageDialog!!.savedUri!!
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // Reads RELATIVE_PATH and MIME_TYPE back: the file must sit in Pictures/<app name> and be
        // stored as a PNG.
        app.contentResolver.query(saved, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/" + app.getString(R.string.app_name), it.getString(0))
            assertEquals("image/png", it.getString(1))
        }
        val png = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        // (2, 2) is background away from the stroke, so it must be fully transparent. (5, 20) lies
        // on the middle row the restore brush crossed, so it is grey again. (30, 20) is inside the
        // subject and still red.
        assertEquals(0, Color.alpha(png.getPixel(2, 2)))
        assertEquals(Color.GRAY, png.getPixel(5, 20))
        assertEquals(Color.RED, png.getPixel(30, 20))
    }

    @Test
    @Suppress("DEPRECATION")
    fun openedFromTheEditorDoneHandsTheCutOutBack() {
        // Without the picker's "uri" extra, Done returns a result instead of saving to the
        // gallery.
        val (screen, editor) = openRemoveBackground(fromEditor = true)
        described(editor.binding.bottomBar, "done")!!.performClick()
        repeat(2) { settle() }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result names the service and carries the cut-out's uri.
        assertEquals("remove_background", shadowOf(screen).resultIntent.getStringExtra("service"))
        // decodeFile reads the uri's path, so this expects a file uri.
        val cutOut = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getParcelableExtra<Uri>("uri")!!.path)
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)))
        // The screen finishes and never opens the save popup.
        assertTrue(screen.isFinishing && screen.saveImageDialog == null)
    }

    /** The panel's eraser opens the cut-out editor: a finger across its canvas erases a band, done brings it back, and Done saves it. */
    @Test
    fun theCutOutEditorsStrokeComesBackAndIsSaved() {
        val (screen, editor) = openRemoveBackground()
        // The eraser button starts the cut-out editor for a result. That request is read from the
        // shadow and built by hand.
        editor.binding.btnEditBg.performClick()
        repeat(2) { settle() }
        val toCutOut = shadowOf(screen).nextStartedActivityForResult.intent
        val cutOut = Robolectric.buildActivity(MelvoVanRemoveBackgroundMainEditorActivity::class.java, toCutOut).setup().get()
        repeat(3) { settle() }
        val canvas = cutOut.binding.removeView
        // The touches go through the decor view, so the canvas's offset in the window is added to
        // each point.
        val at = IntArray(2).also { canvas.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            cutOut.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1f + i * (canvas.width - 2f) / 2, at[1] + canvas.height / 2f, 0))
        }
        assertTrue(cutOut.binding.undoButton.isEnabled)
        // Pressing this finishes the cut-out editor with a result, which the next assertions
        // check.
        cutOut.binding.helpButton.performClick()
        repeat(2) { settle() }
        assertTrue(cutOut.isFinishing)
        // Robolectric does not deliver results on its own, so the cut-out editor's code and intent
        // are handed back to the first screen.
        shadowOf(screen).receiveResult(toCutOut, shadowOf(cutOut).resultCode, shadowOf(cutOut).resultIntent)
        repeat(2) { settle() }

        described(editor.binding.bottomBar, "done")!!.performClick()
        repeat(2) { settle() }
        val png = screen.contentResolver.openInputStream(screen.saveImageDialog!!.savedUri!!)!!.use { BitmapFactory.decodeStream(it) }
        // The band along the middle row erased the subject at (30, 20). Point (30, 11), still
        // inside the square but above the band, stays opaque.
        assertEquals(0, Color.alpha(png.getPixel(30, 20)))
        assertEquals(255, Color.alpha(png.getPixel(30, 11)))
    }

    /** The flow's own crop step: the cropper loads the cut-out, a 1:1 ratio, Done crops it and its mask; the editor shows the crop and Done saves it. */
    @Test
    fun cropCutsTheCutOutAndItsMaskToTheFrame() {
        val (screen, editor) = openRemoveBackground()
        editor.binding.btnCrop.performClick()
        repeat(3) { settle() }
        val host = screen.supportFragmentManager.findFragmentById(R.id.remove_bg_nav_host)!!
        val crop = host.childFragmentManager.fragments.first() as CropImageFragment
        val cropView = crop.binding!!.cropView
        // The cropper opens on the whole 60×40 image.
        assertEquals(Rect(0, 0, 60, 40), cropView.wholeImageRect)
        (crop.binding!!.ratioList.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup).getChildAt(0).performClick() // 1:1
        settle()
        val frame = cropView.cropRect!!
        assertEquals(frame.width(), frame.height())
        // Done crops both the cut-out and its mask and returns to the editor fragment.
        crop.binding!!.doneButton.performClick()
        repeat(2) { settle() }
        assertTrue(host.childFragmentManager.fragments.first() is RemoveBackgroundMainEditorFragment)
        val shown = editor.mainViewModel.editorState.value
        // The state keeps the frame, and both bitmaps take its width.
        assertEquals(frame, shown.cropRect)
        assertEquals(frame.width(), shown.editingBitmap!!.width)
        assertEquals(frame.width(), shown.maskBitmap!!.width)

        described(editor.binding.bottomBar, "done")!!.performClick()
        repeat(2) { settle() }
        val saved = screen.saveImageDialog!!.savedUri!!
        val png = screen.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        // The saved PNG has exactly the frame's size.
        assertEquals(frame.width() to frame.height(), png.width to png.height)
        // The frame is square and at most 40 px on a side, so its corner always falls on
        // transparent background.
        assertEquals(0, Color.alpha(png.getPixel(0, 0)))
        // Image point (30, 20), inside the subject, shifted by the frame's origin. For a frame at
        // left 10, top 0 it becomes (20, 20).
        assertEquals(255, Color.alpha(png.getPixel(30 - frame.left, 20 - frame.top)))
        // Pressing Crop again after a finished crop must open the cropper once more.
        editor.binding.btnCrop.performClick()
        repeat(3) { settle() }
        assertTrue(host.childFragmentManager.fragments.first() is CropImageFragment) // a second crop opens the cropper again
    }

    /** A template pick goes through the cut-out screen, whose cut-out the picker hands to the editor with the template. */
    @Test
    fun aTemplatePickIsCutOutAndOpensTheEditorWithTheTemplate() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // The picker needs the media permissions when it starts.
        shadowOf(app).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        val photo = subjectPhoto()
        // A template with one replaceable concept centred at (0.5, 0.5), passed to the picker as a
        // Parcelable extra.
        val template = Template(id = "t1", concepts = listOf(Concept(id = "c1", position = Position(Position.Center(0.5f, 0.5f)), isReplaceable = true)))
        val intent = Intent(app, AssetPickerActivity::class.java).putExtra("FEATURE", "templates").putExtra("template", template)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, intent).setup().get()
        // Feeds a processing result straight to the picker's router instead of tapping a photo,
        // with the same photo given as both uris.
        picker.pickerRouter.handleResult(ProcessingResult("templates", photo, photo), true, null)
        settle()
        val toCutOut = shadowOf(picker).nextStartedActivityForResult.intent
        // The picker must route to the cut-out screen and pass the photo as the intent's data.
        assertEquals(DetectAndRemoveBackgroundActivity::class.java.name, toCutOut.component!!.className)
        assertEquals(photo, toCutOut.data)

        // cutOut holds the shadow, so resultCode and resultIntent can be read once the screen has
        // settled.
        val cutOut = shadowOf(Robolectric.buildActivity(DetectAndRemoveBackgroundActivity::class.java, toCutOut).setup().get())
        repeat(3) { settle() }
        assertEquals(Activity.RESULT_OK, cutOut.resultCode)
        // The result is handed back by hand, and that is what makes the picker start the editor
        // next.
        shadowOf(picker).receiveResult(toCutOut, cutOut.resultCode, cutOut.resultIntent)
        settle()

        val toEditor = shadowOf(picker).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("t1", toEditor.getParcelableExtra<Template>("template")!!.id)
        @Suppress("DEPRECATION")
        val removed = toEditor.getParcelableArrayListExtra<RemovedImageData>("removed_image_data_list")!!.single()
        assertEquals(cutOut.resultIntent.data, removed.rmbgUri)
    }

    /** A picked file that is no picture stops the cut-out with the error dialog. */
    @Test
    fun aFileThatIsNoPictureShowsTheErrorDialog() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // A text file under a .jpg name, so only decoding can reveal that it is not a picture.
        val file = File(app.cacheDir, "notes.jpg").apply { writeText("not a picture") }
        val intent = Intent(app, DetectAndRemoveBackgroundActivity::class.java).setData(Uri.fromFile(file))
        val cutOut = Robolectric.buildActivity(DetectAndRemoveBackgroundActivity::class.java, intent).setup().get()
        repeat(3) { settle() }
        // The error shown is a FloatingDialog with the API error type, not the internet one.
        assertTrue(cutOut.supportFragmentManager.fragments.any { it is FloatingDialog && it.errorType == NetworkErrorType.API })
    }

    companion object {
        /**
         * The backend rule is shared by every test in this class.
         */
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}

/** With no connection the removal shows the network error dialog, whose retry runs it again. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundOfflineTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun withoutAConnectionTheNetworkErrorDialogOffersARetry() {
        // This class has no BackendRule, so the removal fails as soon as the screen opens.
        val (screen, editor) = openRemoveBackground()
        // single() requires exactly one action dialog to be showing.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().single()
        assertEquals(screen.getString(2132018396), dialog.titleText)
        // No cut-out has reached the editor state.
        assertEquals(null, editor.mainViewModel.editorState.value.editingBitmap)

        // Back online, the dialog's retry runs the removal again.
        val backend = stubs.backend.BackendServer.start(8080)
        try {
            // btn_png in the dialog's view is the retry this test presses.
            dialog.requireView().requireViewById<View>(R.id.btn_png).performClick()
            repeat(3) { settle() }
            assertNotNull(editor.mainViewModel.editorState.value.editingBitmap)
        } finally {
            // Closed in finally, so a failed assertion does not leave port 8080 bound for later
            // tests.
            backend.close()
        }
    }
}
