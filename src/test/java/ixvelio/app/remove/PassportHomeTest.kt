package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.component.adexpress.pf.JP.PspCHPWC
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The passport maker's own home (norvitra), as its editor's home button opens it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class PassportHomeTest {

    @After
    fun release() = releaseAppSingletons()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** The root of the sheet showing now, else the screen's. */
    private fun shown(screen: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: screen.window.decorView

    /** Taps the text containing [text] on the sheet showing now ([sheet]) or on [screen]. */
    private fun tap(screen: Activity, text: String, sheet: Boolean = true) {
        fun root() = DevicePhotos.laidOut(if (sheet) shown(screen) else screen.window.decorView)
        repeat(5) { if (composeTexts(root()).none { it.contains(text) }) settle() }
        clickText(root(), composeTexts(root()).first { it.contains(text) })
        repeat(2) { settle() }
    }

    @Test
    fun aCountryAndATemplateChosenOnTheHomeTakePhotoAToTheRemovalWithThatTemplate() {
        DevicePhotos.install(app)
        val intent = Intent(app, NorviTraHomeComposeActivity::class.java).putExtra(PspCHPWC.KScR, false)
        val home = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java, intent).setup().get()
        repeat(3) { settle() }

        // The country sheet: its country opens the list, where the UK is chosen and confirmed.
        tap(home, "United States")
        tap(home, "United Kingdom")
        tap(home, "Continue")
        // The home's sizes for the UK: its passport size.
        tap(home, "35 x 45 mm", sheet = false)

        // The picker, for a result: photo A.
        val toPicker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(AssetPickerActivity::class.java.name, toPicker.component!!.className)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, toPicker).setup().get()
        repeat(3) { settle() }
        DevicePhotos.tapCell(picker.window.decorView, 3)
        settle()
        shadowOf(home).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()

        val toRemoval = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(NorviTraRemoveBackgroundActivity::class.java.name, toRemoval.component!!.className)
        assertEquals(DevicePhotos.photoA, toRemoval.data)
        assertEquals("United Kingdom", toRemoval.getParcelableExtra<PassportTemplate>("template")!!.country)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
