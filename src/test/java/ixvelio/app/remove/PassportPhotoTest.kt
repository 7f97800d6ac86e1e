/*
 * Drives ProfilePhotoActivity under Robolectric the way the picker does: a small JPEG is written
 * to the cache, the screen starts on its file Uri, a format is clicked in ratioList and then the
 * button at index 2 beside that list is clicked. Each test then reads viewModel.savedResult and
 * checks what Save produced: the save options dialog, the MediaStore relative path, the decoded
 * pixel size, or whether the saved Uri equals the unwatermarked one. One BackendRule serves the
 * whole class, and app singletons are released after each test.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import saveoptions.SaveOptionsDialogFragment

/** Passport maker: the picker's route to the profile photo screen, a format chosen, Save to the gallery. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class PassportPhotoTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * A getter, so the application context is looked up on each use rather than captured when the
     * test object is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** A picked photo as the picker hands it on (a prepared file): a person-like block on a plain [background]. */
    private fun photo(background: Int): Uri {
        // The name depends only on the background colour, so the three Color.RED saves in the
        // watermark test rewrite the same file.
        val file = File(app.cacheDir, "passport_$background.jpg")
        // The picture is 64 x 48 and the block covers columns 24 to 39 and rows 10 to 47, 16 x 38
        // = 608 pixels reaching the bottom edge. Its colour passes PhoneFaceDetector's skin rule
        // (200 > 95, 200 - 150 = 50 > 15, 200 > 120), while red and blue backgrounds fail it
        // because their green is 0.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
            eraseColor(background)
            for (x in 24 until 40) for (y in 10 until 48) setPixel(x, y, Color.rgb(200, 150, 120))
        }
        // Written as JPEG at quality 95, so the screen reads a compressed file, not this bitmap.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    /** Opens the screen as the picker's route does, picks format [format] and taps Save. */
    private fun save(background: Int, format: Int): ProfilePhotoActivity {
        DevicePhotos.install(app)
        // The photo goes under "uri" with the sample flag off, the extras this route sets.
        val intent = Intent(app, ProfilePhotoActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false).putExtra("uri", photo(background))
        val screen = Robolectric.buildActivity(ProfilePhotoActivity::class.java, intent).setup().get()
        repeat(3) { settle() }
        DevicePhotos.laidOut(screen.window.decorView)
        // The format is the child index in ratioList: the tests take 0 as 35 x 45 mm and 1 as 2 x
        // 2 in.
        screen.ratioList.getChildAt(format).performClick()
        settle()
        DevicePhotos.laidOut(screen.window.decorView)
        (screen.ratioList.parent as android.view.ViewGroup).getChildAt(2).let { it as Button }.performClick()
        repeat(3) { settle() }
        return screen
    }

    /**
     * Decodes the saved image back through the content resolver; the !! make a missing Uri or
     * stream fail the test instead of yielding a size.
     */
    private fun savedSize(result: SaveImageResult): Pair<Int, Int> =
        app.contentResolver.openInputStream(result.savedUri!!)!!.use { BitmapFactory.decodeStream(it) }.let { it.width to it.height }

    @Test
    fun pickedPhotoIsSavedToTheGalleryInTheChosenFormatAndTheSaveOptionsShow() {
        val screen = save(Color.RED, 1)
        assertTrue(screen.supportFragmentManager.fragments.any { it is SaveOptionsDialogFragment })
        val saved = screen.viewModel.savedResult.value!!
        // Queries only RELATIVE_PATH, which must read Pictures/ followed by the app's name.
        app.contentResolver.query(saved.savedUri!!, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/" + app.getString(R.string.app_name), it.getString(0))
        }
        // "2 x 2 in": square, the default photo side.
        assertEquals(1200 to 1200, savedSize(saved))
    }

    /**
     * 1200 x 35 / 45 = 933.3, so the short side truncates to 933 while the long side stays 1200.
     */
    @Test
    fun anotherFormatGivesItsOwnPixelSize() {
        // "35 x 45 mm": 35:45 with the long side at the default photo side.
        assertEquals(933 to 1200, savedSize(save(Color.BLUE, 0).viewModel.savedResult.value!!))
    }

    /** The watermark goes on a free user's photo; Pro, or a watched rewarded ad, saves without it. */
    @Test
    fun theWatermarkIsLiftedByProOrARewardedAd() {
        RemoteConfig.isEnabled()
        // Only defaults are set: ads are on and the FETCH_CONFIG JSON turns the watermark on, so
        // the free save below keeps two different Uris.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("IS_ADS_ENABLED" to true, "FETCH_CONFIG" to """{"enable_watermark":true}"""))
        val free = save(Color.RED, 0).viewModel.savedResult.value!!
        // A free save has a separate unwatermarked Uri, so the two differ.
        assertNotEquals(free.savedUri, free.nonWatermarkUri)

        AppPreferences.setPremium(true)
        val pro = save(Color.RED, 0).viewModel.savedResult.value!!
        assertEquals(pro.savedUri, pro.nonWatermarkUri)

        AppPreferences.setPremium(false)
        // Premium is off again, so only this preference can lift the watermark for the third save.
        AppPreferences.putBooleanPref(app, "disable_watermark_by_watch_ads", true)
        val rewarded = save(Color.RED, 0).viewModel.savedResult.value!!
        assertEquals(rewarded.savedUri, rewarded.nonWatermarkUri)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
