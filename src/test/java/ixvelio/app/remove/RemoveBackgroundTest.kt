package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ActionDialogFragment
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** The picked photo as the picker opens the screen on it. */
private fun openRemoveBackground(): Pair<RemoveBackgroundActivity, RemoveBackgroundMainEditorFragment> {
    val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
    // A red subject on a grey background.
    val file = File(app.cacheDir, "subject.png")
    val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
    for (x in 20 until 40) for (y in 10 until 30) bitmap.setPixel(x, y, Color.RED)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val intent = Intent(app, RemoveBackgroundActivity::class.java)
        .putExtra("input_uri", Uri.fromFile(file)).putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", Uri.fromFile(file))
    val screen = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
    repeat(3) { settle() }
    val host = screen.supportFragmentManager.findFragmentById(R.id.remove_bg_nav_host)!!
    return screen to host.childFragmentManager.fragments.first() as RemoveBackgroundMainEditorFragment
}

/** Background removal from the picker's route: the cut-out shows, Done saves a transparent PNG to the gallery and shows the popup. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest {

    @After
    fun release() = releaseAppSingletons()

    private fun described(view: View, description: String): View? = if (view.contentDescription == description) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { described(group.getChildAt(it), description) } }

    @Test
    fun doneSavesTheCutOutAsATransparentPngAndShowsTheSavePopup() {
        val (screen, editor) = openRemoveBackground()
        val shown = editor.mainViewModel.editorState.value
        assertNotNull(shown.editingBitmap)
        assertNotNull(shown.maskBitmap)

        described(editor.binding.bottomBar, "done")!!.performClick()
        repeat(2) { settle() }

        val saved = screen.saveImageDialog!!.savedUri!!
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        app.contentResolver.query(saved, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/" + app.getString(R.string.app_name), it.getString(0))
            assertEquals("image/png", it.getString(1))
        }
        val png = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(0, Color.alpha(png.getPixel(2, 2)))
        assertEquals(Color.RED, png.getPixel(30, 20))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}

/** With no connection the removal shows the network error dialog. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundOfflineTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun withoutAConnectionTheNetworkErrorDialogShows() {
        val (screen, editor) = openRemoveBackground()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().single()
        assertEquals(screen.getString(2132018396), dialog.titleText)
        assertEquals(null, editor.mainViewModel.editorState.value.editingBitmap)
    }
}
