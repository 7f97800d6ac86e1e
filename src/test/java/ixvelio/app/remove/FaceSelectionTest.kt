/*
 * Writes an 80 x 20 skin-toned PNG to the cache and starts FaceSelectionActivity with its file
 * uri, four face boxes and a false sample flag. It then checks that the view model lists four
 * faces and that Next stays disabled until a face is picked. After the third face is clicked, Next
 * must start AiExpressionActivity carrying only that face's box. The test runs under AppTestRunner
 * with native graphics, and releaseAppSingletons runs after it.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.expression.AiExpressionActivity
import ixvelio.app.remove.screen.expression.FaceSelectionActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A photo with more than three faces: face selection lists them, and Next takes the picked ones on to AI expression. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class FaceSelectionTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun thePickedFaceGoesOnToExpression() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val file = File(app.cacheDir, "group.png")
        Bitmap.createBitmap(80, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
            .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // As the picker's router sends a photo with four faces (boxes as its face finder gives them).
        val boxes = ArrayList(List(4) { Rect(it * 20, 0, it * 20 + 16, 16) })
        // The extras use the keys "input_uri", "face_bounding_boxes" and "ARG_IS_SAMPLE_IMAGE".
        val intent = Intent(app, FaceSelectionActivity::class.java).putExtra("input_uri", Uri.fromFile(file))
            .putParcelableArrayListExtra("face_bounding_boxes", boxes).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        // setup() takes the activity through create, start and resume before the test reads its
        // state.
        val screen = Robolectric.buildActivity(FaceSelectionActivity::class.java, intent).setup().get()
        // settle runs twice before uiState is read.
        repeat(2) { settle() }

        val faces = screen.viewModel.uiState.value.faces
        assertEquals(4, faces.size)
        // No face has been picked yet, so Next starts out disabled.
        assertFalse(screen.binding.nextButton.isEnabled)
        // faces[2] is the third box: Rect(40, 0, 56, 16), since its left edge is 2 * 20 and its
        // right edge is 40 + 16.
        screen.faceSelectionController.value.onFaceClick!!(faces[2])
        settle()
        screen.binding.nextButton.performClick()

        // nextStartedActivity returns the intent Next fired, and Robolectric drops it from its
        // queue of started intents.
        val toExpression = shadowOf(screen).nextStartedActivity
        assertEquals(AiExpressionActivity::class.java.name, toExpression.component!!.className)
        // Exactly one box goes on, and it must equal boxes[2], the box of the clicked face.
        assertEquals(listOf(boxes[2]), toExpression.getParcelableArrayListExtra<Rect>("face_bounding_boxes"))
    }
}
