package ixvelio.app.remove

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.editor.ScannedMask
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.assistant.view.SuggestionToolItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Remove text, remove wires and the assistant in the editor, opened as the picker opens it for those tools. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorAiToolsTest {

    @After
    fun release() = releaseAppSingletons()

    /** Photo A (red) with a thin white line across it: a line of text, and a wire. */
    private fun photoWithLine(): Uri {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        for (x in 8 until 56) for (y in 22 until 25) bitmap.setPixel(x, y, Color.WHITE)
        val file = java.io.File(app.cacheDir, "photo_with_line.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }


    /** The editor on [photo] for [service], with the intent MainEditorActivity.open sends from the picker. */
    private fun editorOn(photo: Uri, service: String?): MainEditorActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val intent = android.content.Intent(app, MainEditorActivity::class.java).putExtra("uri", photo)
            .putExtra("service", service).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        return Robolectric.buildActivity(MainEditorActivity::class.java, intent).setup().get()
    }

    /** Opens the editor for [service] and waits for the shown image: the line is filled with the red around it. */
    private fun assertLineErased(service: String) {
        val photo = photoWithLine()
        val editor = editorOn(photo, service)
        repeat(8) { if (editor.viewModel.uiState.value.uri == photo) settle() }
        val uri = editor.viewModel.uiState.value.uri
        assertNotEquals(photo, uri)
        val pixel = android.graphics.BitmapFactory.decodeFile(uri.path).getPixel(30, 23)
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60)
    }

    @Test
    fun removeTextErasesTheDetectedText() = assertLineErased("remove_text")

    @Test
    fun removeWiresErasesTheDetectedWire() = assertLineErased("remove_wire")

    @Test
    fun applyingAnAssistantSuggestionRunsItsTools() {
        DevicePhotos.install(ApplicationProvider.getApplicationContext())
        val photo = DevicePhotos.photoA
        val editor = editorOn(photo, "assistant")
        val vm = editor.viewModel
        repeat(8) { if (vm.assistantFlow.value.toolGroups == null) settle() }
        settle()
        // Photo A is small and dark: the assistant menu suggests auto light and enhance together; the user taps it.
        val item = allViews(editor.binding.menuView.menuAssistant).filterIsInstance<SuggestionToolItemView>()
            .first { view -> view.isShown && view.toolGroup.tools.any { it.service == "enhance_image" } }
        allViews(item).first { it.hasOnClickListeners() }.performClick()
        repeat(10) { if (vm.uiState.value.uri == photo) settle() }
        assertNotEquals(photo, vm.uiState.value.uri)
        assertEquals("assistant", vm.uiState.value.service)
        // The menu marks the applied suggestion as chosen.
        settle()
        assertEquals(item.toolGroup, vm.assistantFlow.value.selectedToolGroup)
        assertTrue(item.itemSelected)
        // The result went through enhance, which enlarges the photo (64 px wide).
        assertTrue(android.graphics.BitmapFactory.decodeFile(vm.uiState.value.uri.path).width > 64)
    }

    @Test
    fun withoutAConnectionTheEraseReportsTheNetworkError() {
        val photo = photoWithLine()
        val editor = editorOn(photo, null)
        settle()
        PhoneConnectivity.offline(editor)
        editor.viewModel.selectService("remove_text")
        // The text scan found text: its mask is what the erase sends.
        editor.viewModel.removeTextWireState.value = editor.viewModel.removeTextWireState.value
            .copy(eraseSessionId = "s", textEraseState = ScannedMask(null, "bWFzaw=="))
        settle()
        assertEquals(photo, editor.viewModel.uiState.value.uri)
        assertTrue(editor.supportFragmentManager.fragments.any { it is app.dialogs.ActionDialogFragment })
    }

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }
}
