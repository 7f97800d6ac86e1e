/*
 * Tests the behaviour every tool screen shares, through the enhance screen. doneOnEnhance builds
 * that screen from a cached JPEG, sets the view model's enhanced path to the same file as the
 * tool's result, and taps the view described as done. The first test follows that result into the
 * main editor, its top bar and save, and the saved-image popup's share, new and home buttons. The
 * other two tests put JSON into the Firebase Remote Config defaults to set a one-save daily limit
 * or to turn the watermark on. They then compare a free user with Pro through
 * AppPreferences.setPremium.
 */
package ixvelio.app.remove

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import app.rating.ServiceDialogFragment
import app.watermark.WaterMarkBottomSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * What every tool screen stands on, through the enhance screen opened as the picker opens it: Done
 * saves and hands the result to the editor, whose save shows the saved-image popup; the daily save
 * limit; the watermark.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class ToolBaseTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * A getter rather than a stored value, so each access reads the Application of the current
     * test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /**
     * Created once per test instance on first use: a 64 by 48 JPEG filled with one colour in the
     * cache dir. The intents and the expected uri all use this same file.
     */
    private val photo: Uri by lazy {
        val file = File(app.cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Uri.fromFile(file)
    }

    private fun remoteConfig(key: String, json: String) {
        // RemoteConfig.isEnabled is called before the defaults are set; only the call is relied on
        // here, and its return value is dropped.
        RemoteConfig.isEnabled()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("IS_ADS_ENABLED" to true, key to json))
    }

    /** The enhance screen as the picker opens it; its enhance step stands in as its result; Done tapped. */
    private fun doneOnEnhance(): EnhanceImageActivity {
        val intent = Intent(app, EnhanceImageActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", photo)
        val screen = Robolectric.buildActivity(EnhanceImageActivity::class.java, intent).setup().get()
        // Setting enhancedPathState by hand gives the screen a finished result without running
        // enhancement, so Done has a path to hand on.
        screen.viewModel.enhancedPathState.value = photo.path
        settle()
        described(screen.window.decorView, "done")!!.performClick()
        repeat(2) { settle() }
        return screen
    }

    /**
     * Depth-first search of the view tree for the first view whose contentDescription equals
     * description; it returns null if none matches, and the caller's !! turns that into a failure.
     */
    private fun described(view: View, description: String): View? = if (view.contentDescription == description) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { described(group.getChildAt(it), description) } }

    @Test
    fun doneHandsTheResultToTheEditorWhoseSaveShowsThePopup() {
        val toEditor = shadowOf(doneOnEnhance()).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        assertEquals(photo, toEditor.getParcelableExtra<Uri>("uri"))
        assertNotNull(toEditor.getParcelableExtra<Uri>("result_uri"))

        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, toEditor).setup().get()
        settle()
        // The top bar: undo makes redo possible, back asks before dropping the unsaved edit, OK saves.
        val bar = editor.binding.topAppBar
        tapTopBar(bar, "undo")
        tapTopBar(bar, "redo")
        tapTopBar(bar, "back")
        // Back with an unsaved edit must open a confirm dialog instead of leaving; the test only
        // checks that the dialog exists and goes on to OK.
        assertNotNull(editor.confirmDialog)
        tapTopBar(bar, "OK")
        // OK opens the download dialog fragment; its positive button starts the save that leads to
        // the saved-image popup.
        val download = editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as DialogFragment
        (download.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(2) { settle() }

        val popup = editor.saveImageDialog!!
        val saved = popup.savedUri!!
        app.contentResolver.query(saved, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/" + app.getString(R.string.app_name), it.getString(0))
        }
        val buttons = popup.requireView()
        buttons.requireViewById<View>(R.id.btn_share).performClick()
        settle()
        val share = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, whose EXTRA_STREAM must be the same uri the popup
        // saved.
        assertEquals(saved, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        buttons.requireViewById<View>(R.id.btn_new).performClick()
        assertEquals("enhance_image", shadowOf(editor).nextStartedActivity.getParcelableExtra<AssetPickerConfig>("config")!!.service)
        buttons.requireViewById<View>(R.id.btn_home).performClick()
        assertEquals(HomeComposeActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    /** One save a day is free: the first Done saves (and is counted), the second shows the limit popup; Pro has no limit. */
    @Test
    fun aFreeUserPastTheDailySaveLimitGetsTheLimitPopup() {
        remoteConfig("DAILY_LIMIT_USAGE_CONFIG", """{"limit_usage_services_items":[{"service":"enhance_image","save_limit":1}]}""")
        // The app's DataStore outlives a test in this sandbox: no save today yet.
        kotlinx.coroutines.runBlocking { AppPreferences.saveDailyCounter("enhance_image", 0) }
        // runBlocking awaits the counter reset above, so this first Done starts from zero saves
        // and must reach the editor.
        assertNotNull(shadowOf(doneOnEnhance()).nextStartedActivity)

        val over = doneOnEnhance()
        // A save_limit of 1 makes the second Done of the day go over the limit: no activity
        // starts, and a ServiceDialogFragment appears instead.
        assertNull(shadowOf(over).nextStartedActivity)
        assertTrue(over.supportFragmentManager.fragments.any { it is ServiceDialogFragment })

        AppPreferences.setPremium(true)
        assertNotNull(shadowOf(doneOnEnhance()).nextStartedActivity)
    }

    @Test
    fun theWatermarkShowsForFreeUsersAndOffersItsRemovalNotForPro() {
        remoteConfig("FETCH_CONFIG", """{"enable_watermark":true}""")
        val intent = Intent(app, MainEditorActivity::class.java).putExtra("uri", photo)
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, intent).setup().get()
        settle()
        val watermark = editor.requireViewById<View>(R.id.iv_remove_watermark)
        assertEquals(View.VISIBLE, watermark.visibility)
        watermark.performClick()
        settle()
        assertTrue(editor.supportFragmentManager.fragments.any { it is WaterMarkBottomSheet })

        AppPreferences.setPremium(true)
        // A second editor is built from the same intent after premium is set, so its watermark
        // view reads the Pro state at setup.
        val pro = Robolectric.buildActivity(MainEditorActivity::class.java, intent).setup().get()
        settle()
        assertEquals(View.GONE, pro.requireViewById<View>(R.id.iv_remove_watermark).visibility)
    }

    companion object {
        /**
         * One BackendRule serves the whole class, exposed as a static field as JUnit requires for
         * a class rule.
         */
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
