/*
 * Checks that closing the saved-image popup in the editor without a choice offers the rating
 * dialog, and that after a rating is submitted a second save no longer offers it.
 * closeTheSavePopup runs one full save on a fresh editor each time it is called. The test calls it
 * twice, so whatever the first rating records must carry over to the second editor. A class-level
 * BackendRule is held across the whole class.
 */
package ixvelio.app.remove

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.rating.RatingDialogFragment
import ixvelio.app.remove.screen.editor.MainEditorActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The rating dialog: offered when the saved-image popup is closed without a choice, until the user has rated. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingDialogTest {

    /**
     * JUnit calls this after every test, whatever its outcome.
     */
    @After
    fun release() = releaseAppSingletons()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** The editor as a tool's Done opens it; Save, then the saved-image popup closed with back. */
    private fun closeTheSavePopup(): MainEditorActivity {
        // A small flat-coloured JPEG in the cache directory serves as both the input and the
        // result. It is passed as "uri" and "result_uri".
        val file = File(app.cacheDir, "photo.jpg")
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
            .compress(Bitmap.CompressFormat.JPEG, 90, file.outputStream())
        val photo = Uri.fromFile(file)
        val intent = Intent(app, MainEditorActivity::class.java).putExtra("uri", photo).putExtra("result_uri", photo)
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, intent).setup().get()
        settle()
        // OK on the top bar opens the download dialog, which is then found by its fragment tag.
        tapTopBar(editor.binding.topAppBar, "OK")
        val download = editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as DialogFragment
        (download.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(2) { settle() }
        // cancel() closes the popup the way back does, without a choice, which is the case that
        // offers the rating.
        editor.saveImageDialog!!.dialog!!.cancel()
        settle()
        return editor
    }

    @Test
    fun closingTheSavePopupOffersTheRatingUntilTheUserRates() {
        val editor = closeTheSavePopup()
        val rating = editor.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
        val view = rating.requireView()
        // Five stars and then submit. The outcome this expects is an ACTION_VIEW intent.
        view.requireViewById<RatingBar>(R.id.rating_bar).rating = 5f
        view.requireViewById<View>(R.id.btn_rating_submit).performClick()
        settle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(editor).nextStartedActivity.action)

        // A second save within the same test must not add the rating fragment again.
        assertNull(closeTheSavePopup().supportFragmentManager.findFragmentByTag("RatingDialogFragment"))
    }

    companion object {
        /**
         * The ClassRule is held for the whole class, not set up again for each test.
         */
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
