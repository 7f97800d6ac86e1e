/*
 * Walks the passport maker's photo path by hand across four activities: the remover's result
 * intent feeds NorviTraBackgroundEditorComposeActivity, whose started intent opens the preview,
 * and the preview's Next intent opens the editor. Robolectric does not chain activities, so each
 * step takes the previous screen's result or nextStartedActivity and builds the next screen from
 * it. The second test starts the preview directly on a PNG cut-out, then overwrites that file so
 * the later retouch fails and the preview must keep its unfiltered bitmap. Both tests build the
 * same United Kingdom 35 x 45 mm template.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuItemView
import ixvelio.app.remove.norvitra.screen.home.NorviTraBackgroundEditorComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The passport maker's background removal and its preview: auto light, then Next to the editor. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class PassportPreviewTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun removalPreviewAutoLightAndNextOpenTheEditor() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        // As the norvitra home opens the remover: the chosen template under "template", photo A as data.
        val uk = PassportTemplate(2, "United Kingdom", "Passport", null, 35f, 45f, "35 x 45 mm", null, null, 300, 0.75f, 0.1f, "mm")
        // The template goes under "template" and the photo is the intent's data, the inputs the
        // remover reads.
        val removal = Intent(app, NorviTraRemoveBackgroundActivity::class.java).putExtra("template", uk).setData(DevicePhotos.photoA)
        val remover = Robolectric.buildActivity(NorviTraRemoveBackgroundActivity::class.java, removal).setup().get()
        repeat(3) { settle() }
        remover.binding.proceedBt.performClick()
        // Proceed ends the remover with RESULT_OK; its result intent holds the removed_image_data
        // parcelable passed on below.
        assertEquals(Activity.RESULT_OK, shadowOf(remover).resultCode)

        // The home hands the cut-out on through the background editor to the preview.
        val toEditor = Intent(app, NorviTraBackgroundEditorComposeActivity::class.java).putExtra("template", uk)
            .putExtra("removed_image_data", shadowOf(remover).resultIntent.getParcelableExtra<Parcelable>("removed_image_data"))
        val forwarder = Robolectric.buildActivity(NorviTraBackgroundEditorComposeActivity::class.java, toEditor).setup().get()
        // nextStartedActivity takes the intent the forwarder started, which becomes the preview's
        // launch intent.
        val preview = Robolectric.buildActivity(NorviTraEditorPreviewActivity::class.java, shadowOf(forwarder).nextStartedActivity).setup().get()
        repeat(3) { settle() }
        // Held so it can be compared by identity once auto light has replaced the preview bitmap.
        val cutOut = preview.viewModel.previewBitmap.value!!

        // Light mode, auto light: the backend's retouch is blended over the cut-out.
        preview.binding.btnSwitchMode.performClick()
        repeat(2) { settle() }
        val list = preview.binding.adjustHorizontalList as RecyclerView
        // Measuring with 0 (an unspecified spec) and laying out at 1000 x 200 makes the
        // RecyclerView bind its first item; without a layout getChildAt(0) would be null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 200)
        (list.getChildAt(0) as AdjustMenuItemView).binding.container.performClick()
        repeat(3) { settle() }
        assertNotNull(preview.viewModel.filterBitmap)
        assertTrue(preview.viewModel.filterEnabled)
        // A new previewBitmap object shows the blended result was posted, not the cut-out again.
        assertNotSame(cutOut, preview.viewModel.previewBitmap.value)

        // Next: the editor on the previewed photo at the template's shape, with the preview's extras.
        preview.binding.btnNext.performClick()
        repeat(3) { settle() }
        // The intent the preview started on Next; the test reads its component, extras and data.
        val next = shadowOf(preview).nextStartedActivity
        assertEquals(NorviTraEditorActivity::class.java.name, next.component!!.className)
        assertEquals(uk, next.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE"))
        val framed = BitmapFactory.decodeFile(next.data!!.path)
        // The framed picture keeps 35:45. For a width of 700 the height must be (700 / 35 *
        // 45).toInt() = 900, truncated like the code's Int conversion.
        assertEquals((framed.width / 35f * 45f).toInt(), framed.height)
        val editor = Robolectric.buildActivity(NorviTraEditorActivity::class.java, next).setup().get()
        repeat(2) { settle() }
        // The editor accepting this intent and staying open shows that its extras and data were
        // enough to start it.
        assertTrue(!editor.isFinishing)
    }

    /** The backend refuses the cut-out (it is no longer an image): auto light stays off, the cut-out shown. */
    @Test
    fun aFailedRetouchLeavesAutoLightOff() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val cutOut = File(app.cacheDir, "cut_out.png")
        cutOut.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uk = PassportTemplate(2, "United Kingdom", "Passport", null, 35f, 45f, "35 x 45 mm", null, null, 300, 0.75f, 0.1f, "mm")
        // Starts the preview directly with its own keys, KEY_TEMPLATE and KEY_REMOVE_DATA,
        // skipping the remover and the forwarder.
        val intent = Intent(app, NorviTraEditorPreviewActivity::class.java).putExtra("KEY_TEMPLATE", uk)
            .putExtra("KEY_REMOVE_DATA", NorviTraRemovedImageData(Uri.fromFile(cutOut)))
        val preview = Robolectric.buildActivity(NorviTraEditorPreviewActivity::class.java, intent).setup().get()
        repeat(2) { settle() }
        // Overwritten only after the preview has opened on the red square, so only the later
        // retouch meets a file that is not an image.
        cutOut.writeText("not an image")

        // Sets the auto light amount directly rather than through the adjust list.
        preview.viewModel.setAdjustValue(100)
        repeat(3) { settle() }
        assertNull(preview.viewModel.filterBitmap)
        assertFalse(preview.viewModel.filterEnabled)
        // Identity with noFilterBitmap shows the preview still holds the unfiltered picture.
        assertSame(preview.viewModel.noFilterBitmap, preview.viewModel.previewBitmap.value)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
