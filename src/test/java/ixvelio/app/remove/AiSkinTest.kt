package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.billing.RemoteConfig
import app.media.gallery.MediaFilter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import galtavik.ui.LoadedState
import galtavik.ui.NoMaskState
import galtavik.ui.EditorUiState
import galtavik.ui.SuccessState
import app.preferences.AppPreferences
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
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
import picker.PickerIntentFactory

/** AI skin as the picker opens it: the backend's masks drive the sliders and Done runs the save; no face, and the weekly limit. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class AiSkinTest {

    @After
    fun release() = releaseAppSingletons()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** A skin-coloured photo with a darker spot, as the picker prepares a pick. */
    private val face: Uri by lazy {
        // A 64 x 48 bitmap in skin tone (200, 150, 120) with a 3 x 3 darker spot covering x 30..32
        // and y 20..22. It is saved as PNG in the cache and passed as a file uri; being lazy, it
        // is written once per test instance.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
        for (x in 30 until 33) for (y in 20 until 23) bitmap.setPixel(x, y, Color.rgb(150, 100, 80))
        val file = File(app.cacheDir, "face.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(file)
    }

    private fun open(intent: Intent): GaltaVikActivity =
        Robolectric.buildActivity(GaltaVikActivity::class.java, intent).setup().get().also { repeat(3) { settle() } }

    /**
     * Depth-first search of the view tree for the first view with that content description,
     * visiting children in index order; null when none matches.
     */
    private fun described(view: View, description: String): View? = if (view.contentDescription == description) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { described(group.getChildAt(it), description) } }

    @Test
    fun theMasksFoundDriveTheSlidersAndDoneSaves() {
        val screen = open(Intent(app, GaltaVikActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", face))
        // The state's toString is the failure message, so a wrong state shows itself.
        assertTrue(screen.editorViewModel.maskState.value.toString(), screen.editorViewModel.maskState.value is LoadedState)
        assertTrue(screen.binding.intensitySlider.isEnabled)

        screen.binding.intensitySlider.value = 30f
        // Slider value 30 reads back as strength 0.3, a hundredth of it.
        assertEquals(0.3f, screen.intensityHolder.value.strength, 0.001f)

        // Done renders the retouch through the GL filters off the main thread, saves it (counted)
        // and opens the editor on the saved picture.
        val saves = AppPreferences.getInt(app, "SAVED_AI_SKIN_IMAGE_COUNT")
        described(screen.window.decorView, "done")!!.performClick()
        // Polls up to 20 settles for the started activity, since the save finishes off the main
        // thread; !! fails the test if none starts.
        val toEditor = (1..20).firstNotNullOfOrNull { settle(); shadowOf(screen).nextStartedActivity }!!
        assertEquals(saves + 1, AppPreferences.getInt(app, "SAVED_AI_SKIN_IMAGE_COUNT"))
        assertTrue(screen.editorViewModel.saveState.value is SuccessState)
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        val saved = BitmapFactory.decodeFile(toEditor.getParcelableExtra<Uri>("result_uri")!!.path)
        assertEquals(64 to 48, saved.width to saved.height)
    }

    /** Photo A (plain red) from the picker: no face, so the sliders stay off. */
    @Test
    fun aPhotoWithoutAFaceLeavesTheSlidersOff() {
        DevicePhotos.install(app)
        val config = AssetPickerConfig("ai_skin", MediaFilter.PHOTO, SelectionType.Single, true, false)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, PickerIntentFactory.createIntent(app, config, null)).setup().get()
        // Up to five extra settles, stopping once Camera is among the laid-out Compose texts, so
        // the grid exists before a cell is tapped.
        repeat(5) { if ("Camera" !in composeTexts(DevicePhotos.laidOut(picker.window.decorView))) settle() }
        DevicePhotos.tapCell(picker.window.decorView, 3)
        settle()

        // The intent the picker started is used unchanged, so the screen gets exactly the extras
        // the picker sets.
        val screen = open(shadowOf(picker).nextStartedActivity)
        assertEquals(NoMaskState, screen.editorViewModel.maskState.value)
        assertFalse(screen.binding.intensitySlider.isEnabled)
    }

    /** With this week's analyses used up the screen offers the plans instead of analysing. */
    @Test
    fun pastTheWeeklyLimitThePlansOpenInsteadOfTheAnalysis() {
        RemoteConfig.isEnabled()
        // A gen_limit of 0 for the ai_skin service means no analysis is left.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("DAILY_LIMIT_USAGE_CONFIG" to """{"limit_usage_services_items":[{"service":"ai_skin","gen_limit":0}]}"""))
        val screen = open(Intent(app, GaltaVikActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", face))

        assertEquals(EditorUiState, screen.editorViewModel.maskState.value)
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
