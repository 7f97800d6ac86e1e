/*
 * Drives blur background end to end in Robolectric. The picker's router opens the blur screen on a
 * 64 x 48 red prepared file, and a blur filter is chosen. The mask is then edited in
 * EditMaskActivity, its result is fed back with receiveResult, and Done opens the main editor. The
 * first test runs a local BackendServer on port 8080 for its whole length; the second runs without
 * one and expects the error dialog.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.rating.FloatingDialog
import ixvelio.app.remove.screen.blurbg.BlurBgActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickup.ProcessingResult

/** Blur background from the picker's route: the background blurred, the mask edited and brought back, Done. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class BlurBackgroundTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** The blur screen as the picker opens it on photo A (red), prepared as the picker prepares a pick. */
    private fun blurOnPhotoA(): BlurBgActivity {
        DevicePhotos.install(app)
        // The prepared pick is a red 64 x 48 PNG in the cache, the size the editor is expected to
        // report at the end.
        val prepared = File(app.cacheDir, "prepared_a.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, Intent(app, AssetPickerActivity::class.java).putExtra("FEATURE", "blur_background")).setup().get()
        picker.pickerRouter.handleResult(ProcessingResult("blur_background", DevicePhotos.photoA, Uri.fromFile(prepared), emptyList()), true, null)
        settle()
        val toBlur = shadowOf(picker).nextStartedActivity
        val screen = Robolectric.buildActivity(BlurBgActivity::class.java, toBlur).setup().get()
        repeat(3) { settle() }
        return screen
    }

    /**
     * A horizontal stroke across the middle row, from 20% to 80% of the width, made of one down,
     * one move and one up event that share the same timestamp.
     */
    private fun swipe(view: android.view.View) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width * x, y, 0))
        }
    }

    @Test
    fun theBackgroundIsBlurredAndTheEditedMaskComesBack() = stubs.backend.BackendServer.start(8080).use {
        val blur = blurOnPhotoA()
        val filter = blur.viewModel.uiState.value.blurFilters.first()
        blur.onFilterClick(filter)
        settle()
        assertNotNull(blur.viewModel.uiState.value.backgroundBitmap)
        // Kept to show that the edited mask later replaces it.
        val firstMask = blur.viewModel.maskUri!!

        blur.binding.btnEditMask.performClick()
        // The mask editor is started for a result, so its intent is read from the for-result list
        // and later used to route the result back.
        val toMask = shadowOf(blur).nextStartedActivityForResult
        assertEquals(EditMaskActivity::class.java.name, toMask.intent.component!!.className)
        val editMask = Robolectric.buildActivity(EditMaskActivity::class.java, toMask.intent).setup().get()
        settle()
        // The blur's mask is read from its bare path: all of photo A is background, so nothing is kept yet.
        (editMask.binding.editorView as RemoveBackgroundEditorView).saveResult { assertEquals(0, Color.alpha((it as Bitmap).getPixel(0, 0))) }
        editMask.binding.tabLayout.getTabAt(1)!!.select() // restore: the brush paints the kept part
        swipe(editMask.binding.editorView)
        // An enabled undo shows the swipe was recorded as a stroke.
        assertTrue(editMask.binding.undoButton.isEnabled)
        editMask.binding.confirmButton.performClick()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(editMask).resultCode)
        val edited = shadowOf(editMask).resultIntent

        // Hands the mask editor's result to the blur screen as if the editor had finished, matched
        // by the intent it was started with.
        shadowOf(blur).receiveResult(toMask.intent, Activity.RESULT_OK, edited)
        settle()
        val newMask = blur.viewModel.maskUri!!
        assertNotEquals(firstMask, newMask)
        val kept = blur.viewModel.uiState.value.objectBitmap!!
        // Some pixel of the middle row, where the swipe painted, is now kept, with an alpha above
        // zero.
        assertTrue((0 until kept.width).any { Color.alpha(kept.getPixel(it, kept.height / 2)) > 0 })

        blur.completeEditing()
        repeat(2) { settle() }
        // The editor opens on the blurred picture and reads its size.
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, shadowOf(blur).nextStartedActivity).setup().get()
        settle()
        // The editor's canvas reports the prepared file's 64 x 48 size.
        assertEquals(64 to 48, editor.binding.canvasView.imageSize)
    }

    /** Without the backend the cut-out fails: the user gets the connection error dialog. */
    @Test
    fun aFailedBackgroundRemovalIsShownAsAnError() {
        val blur = blurOnPhotoA()
        // The three settle rounds in blurOnPhotoA are enough for the failure to surface as a
        // FloatingDialog.
        assertTrue(blur.supportFragmentManager.fragments.any { it is FloatingDialog })
    }
}
