/*
 * Covers the video enhance flow. editorWithVideo writes the given bytes into a new video row in
 * MediaStore and opens the trim editor on that uri. Processing starts the result screen, which
 * talks to BackendServer on port 8080 and must end with the same bytes saved under Movies. The
 * second test checks the free trim cap and that choosing 2K after one saved video opens the plans.
 * The third starts the result screen directly with no server running and expects a failed task.
 */
package ixvelio.app.remove

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.google.android.material.slider.RangeSlider
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Enhance video: the picked video is trimmed, uploaded to a task on the backend, and its result saved to Movies. */
@RunWith(AppTestRunner::class)
@Suppress("DEPRECATION")
class VideoEnhanceTest {

    @After
    fun release() = releaseAppSingletons()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()


    /** A short video put into the phone's media store, and the editor as the picker's enhance_video route opens it. */
    private fun editorWithVideo(bytes: ByteArray): VideoEnhancerEditorActivity {
        DevicePhotos.install(app)
        // An empty ContentValues is enough for the insert; the returned uri is then filled with
        // the bytes and passed to the editor as intent data.
        val video = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        app.contentResolver.openOutputStream(video)!!.use { it.write(bytes) }
        val intent = Intent(app, VideoEnhancerEditorActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false).setData(video)
        val editor = Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java, intent).setup().get()
        settle()
        return editor
    }

    @Test
    fun processedVideoIsUploadedEnhancedAndSavedToMovies() {
        // use closes the server when the block ends, including when an assertion fails, so the
        // port is free for the next test.
        BackendServer.start(8080).use {
            val videoA = "video A".toByteArray()
            val editor = editorWithVideo(videoA)
            editor.binding.processBtn.performClick()
            settle()
            val toResult = shadowOf(editor).nextStartedActivity
            assertEquals(VideoEnhancerActivity::class.java.name, toResult.component!!.className)

            val result = Robolectric.buildActivity(VideoEnhancerActivity::class.java, toResult).setup().get()
            assertEquals(result.getString(R.string.full_hd_sp), result.binding.tvQuality.text.toString()) // the free quality
            // Upload and task polling take several main-looper turns; at most twelve settles run
            // until isSaveReady is true.
            repeat(12) { if (result.viewModel.isSaveReady.value != true) settle() }
            val task = result.viewModel.taskState.value
            assertTrue(task.isCompleted && task.isVideoUploaded)
            // Equal bytes show that the file at enhancePath holds exactly the content that was
            // uploaded.
            assertArrayEquals(videoA, File(task.enhancePath!!).readBytes()) // the stand-in's copy
            assertTrue(result.binding.saveButton.isEnabled)

            result.binding.saveButton.performClick()
            settle()
            val saved = result.viewModel.uiState.value.savedUri!!
            app.contentResolver.query(saved, null, null, null, null)!!.use { row ->
                row.moveToFirst()
                assertEquals("Movies", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            }
            // Reading the saved uri back gives the original bytes, so saving copied the enhanced
            // file unchanged.
            assertArrayEquals(videoA, app.contentResolver.openInputStream(saved)!!.use { it.readBytes() })
        }
    }

    /** A free user's part is cut to the free maximum (15 s); once a video was saved, the Pro quality (2K) opens the plans. */
    @Test
    fun freeUserGetsTheFreeDurationAndProQualityOpensThePlans() {
        val editor = editorWithVideo("video B".toByteArray())
        // Walks the trimmer's view tree level by level, each level made of the children of the
        // last, and stops at an empty level; it takes the first RangeSlider found.
        val range = generateSequence(listOf<android.view.View>(editor.binding.trimmerView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<RangeSlider>().first()
        range.valueTo = 60f
        range.values = listOf(0f, 60f)
        editor.binding.trimmerView.applyTrim()
        // A range of 0 to 60 is asked for, yet trimEndMs is 15 000 ms: the free maximum caps the
        // end at 15 s from a start of 0.
        assertEquals(15_000L, editor.binding.trimmerView.trimEndMs)

        // With one saved video recorded in preferences, choosing 2K and processing must open the
        // plans instead of the result screen.
        AppPreferences.putIntPref(app, "SAVED_ENHANCE_VIDEO_COUNT", 1)
        editor.findViewById<android.view.View>(R.id.layout2k)!!.performClick()
        editor.binding.processBtn.performClick()
        settle()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    /** With no backend the task cannot be created: it turns failed and the upload dialog closes, with nothing to save. */
    @Test
    fun aTaskTheBackendCannotCreateEndsFailed() {
        val source = File(app.cacheDir, "source.mp4").apply { writeBytes("video A".toByteArray()) }
        val intent = Intent(app, VideoEnhancerActivity::class.java).putExtra("KEY_TASK", EnhanceVideoTask(originPath = source.path, quality = "FHD"))
        val result = Robolectric.buildActivity(VideoEnhancerActivity::class.java, intent).setup().get()
        // No BackendServer is started here, so creating the task fails; three settles let that
        // failure reach the task state and close the upload dialog.
        repeat(3) { settle() }
        assertTrue(result.supportFragmentManager.fragments.none { it is app.enhancer.VideoEnhancerUploadDialogFragment })
        assertTrue(result.viewModel.taskState.value.isFailedAITask)
        assertFalse(result.viewModel.isSaveReady.value == true)
    }
}
