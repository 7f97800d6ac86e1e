package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.home.NorviTraBackgroundEditorComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import saveoptions.SaveOptionsDialogFragment

/**
 * The passport maker's own chain (norvitra): the background removal the home opens for a chosen
 * size and photo, the preview, then the editor with a backdrop saving at the size's pixel size
 * while the save options show.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class PassportEditorTest {

    @After
    fun release() = releaseAppSingletons()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** A picked photo: a person-like block on a plain [background]. */
    private fun photo(background: Int): Uri {
        val file = File(app.cacheDir, "norvitra_$background.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
            eraseColor(background)
            for (x in 24 until 40) for (y in 10 until 48) setPixel(x, y, Color.rgb(200, 150, 120))
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The next screen [from] started, built and run. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): Pair<T, Intent> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        repeat(3) { settle() }
        return screen to intent
    }

    /** Taps Save in [editor]; the photo the save options show for. */
    private fun save(editor: NorviTraEditorActivity): SaveImageResult {
        editor.binding.ivSave.performClick()
        repeat(3) { settle() }
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<SaveOptionsDialogFragment>().last()
        return sheet.requireArguments().getParcelable("save_result")!!
    }

    private fun size(result: SaveImageResult): Pair<Int, Int> =
        app.contentResolver.openInputStream(result.savedUri!!)!!.use { BitmapFactory.decodeStream(it) }.let { it.width to it.height }

    @Test
    fun aChosenSizeGoesThroughRemovalAndPreviewToASaveAtItsPixelSize() {
        DevicePhotos.install(app)
        val backdrop = File(app.cacheDir, "backdrop.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        RemoteConfig.isEnabled() // the app's defaults first, so they don't replace the test's later
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("PASSPORT_MAKER_BACKGROUNDS" to """[{"thumbnail_url":null,"path":"${backdrop.path}"}]"""))
        // The removal as the home opens it for the UK size and photo A (the home's own test covers that).
        val uk = PassportTemplate(2, "United Kingdom", "Passport", null, 35f, 45f, "35 x 45 mm", null, null, 300, 0.75f, 0.1f, "mm")
        val removal = Intent(app, NorviTraRemoveBackgroundActivity::class.java).putExtra("template", uk).setData(photo(Color.RED))
        val remover = Robolectric.buildActivity(NorviTraRemoveBackgroundActivity::class.java, removal).setup().get()
        repeat(3) { settle() }
        remover.binding.proceedBt.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(remover).resultCode)

        // The home hands the result to the background editor, which hands it to the preview.
        val toEditor = Intent(app, NorviTraBackgroundEditorComposeActivity::class.java).putExtra("template", uk)
            .putExtra("removed_image_data", shadowOf(remover).resultIntent.getParcelableExtra<android.os.Parcelable>("removed_image_data"))
        val forwarder = Robolectric.buildActivity(NorviTraBackgroundEditorComposeActivity::class.java, toEditor).setup().get()
        val (preview, _) = next(forwarder, NorviTraEditorPreviewActivity::class.java)
        val cutOut = preview.viewModel.previewImage.value!!
        assertEquals(Color.TRANSPARENT, cutOut.getPixel(1, 1))

        // The preview's Next: the editor on the previewed photo at the template's shape.
        preview.binding.btnNext.performClick()
        repeat(3) { settle() }
        val (editor, _) = next(preview, NorviTraEditorActivity::class.java)

        val saved = save(editor)
        // 35 x 45 mm at 300 dpi; the backdrop fills what the photo leaves.
        assertEquals(413 to 531, size(saved))
        val corner = app.contentResolver.openInputStream(saved.savedUri!!)!!.use { BitmapFactory.decodeStream(it) }.getPixel(2, 2)
        assertTrue(Color.green(corner) > 200 && Color.red(corner) < 60) // a JPEG: about green
    }

    /** A free user's export is at the free DPI; Pro's at the template's own DPI. */
    @Test
    fun proExportsAtTheTemplatesDpiAndAFreeUserAtTheFreeDpi() {
        DevicePhotos.install(app)
        val template = PassportTemplate(7, "US", "Visa", null, 2f, 2f, "2 x 2 in", null, null, 600, 0.6f, 0.1f, "in")
        val intent = Intent(app, NorviTraEditorActivity::class.java).setData(photo(Color.BLUE)).putExtra("KEY_TEMPLATE", template)
        fun editor() = Robolectric.buildActivity(NorviTraEditorActivity::class.java, intent).setup().get().also { repeat(2) { settle() } }

        assertEquals(600 to 600, size(save(editor())))
        AppPreferences.setPremium(true)
        assertEquals(1200 to 1200, size(save(editor())))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
