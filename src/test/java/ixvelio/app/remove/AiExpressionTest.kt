package ixvelio.app.remove

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.expression.AiExpressionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** AI expression as the picker opens it for a one-face photo (A, red): a style changes the face, Done hands the photo on. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class AiExpressionTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun aStyleChangesTheFaceAndDoneHandsThePhotoOn() = BackendServer.start(8080).use {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val intent = Intent(app, AiExpressionActivity::class.java).putExtra("input_uri", DevicePhotos.photoA)
            .putParcelableArrayListExtra("face_bounding_boxes", arrayListOf(Rect(16, 12, 48, 36)))
            .putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", DevicePhotos.photoA)
        val screen = Robolectric.buildActivity(AiExpressionActivity::class.java, intent).setup().get()
        repeat(2) { settle() }
        // The photo (64 x 48) on the canvas at its own size, the face mask over it placing the boxes.
        val canvas = screen.binding.canvas.binding
        assertTrue(canvas.originalImage.isShown && canvas.originalImage.drawable != null)
        assertEquals(64 to 48, canvas.originalImage.width to canvas.originalImage.height)
        assertEquals(RectF(0f, 0f, 64f, 48f), canvas.mask.contentRect)
        assertEquals(3, screen.viewModel.uiState.value.styles.size)

        (screen.binding.styleList as ViewGroup).getChildAt(0).performClick() // "Smile", #F4C542
        repeat(2) { settle() }
        val face = screen.viewModel.uiState.value.editedFaces.values.single()!!
        assertEquals(Rect(4, 0, 62, 46), face.rect) // the box enlarged around the face
        assertEquals(Color.rgb(249, 98, 33), face.image.getPixel(10, 10)) // red halfway to the style's yellow

        (0 until screen.binding.bottomBar.childCount).map(screen.binding.bottomBar::getChildAt)
            .first { it.contentDescription == "done" }.performClick()
        repeat(2) { settle() }
        val toEditor = shadowOf(screen).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        val result = toEditor.getParcelableExtra<Uri>("result_uri")!!
        assertEquals("file", result.scheme) // a uri the editor reads, as every tool hands it
        val saved = BitmapFactory.decodeFile(result.path)
        val (face2, outside) = saved.getPixel(32, 24) to saved.getPixel(1, 47) // the saved photo is a JPEG
        assertTrue(Integer.toHexString(face2), Color.green(face2) in 88..108 && Color.blue(face2) in 23..43)
        assertTrue(Integer.toHexString(outside), Color.red(outside) > 240 && Color.green(outside) < 15)
    }
}
