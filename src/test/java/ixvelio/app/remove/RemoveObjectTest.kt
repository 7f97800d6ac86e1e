package ixvelio.app.remove

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import imaging.BitmapDecoder
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import app.rating.FloatingDialog
import app.dialogs.NetworkErrorType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelOnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Remove objects: brush, erase through the backend, undo/redo, auto AI and export. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectTest {

    @After
    fun release() = releaseAppSingletons()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    /** The picker as home's Remove Object card opens it, then gallery photo [cell] (3: photo A, 4: photo B). */
    private fun openFromPicker(cell: Int): RemoveObjectActivity {
        DevicePhotos.install(app)
        val toPicker = Intent(app, AssetPickerActivity::class.java).putExtra("FEATURE", "remove_object")
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, toPicker).setup().get()
        repeat(5) { if ("Camera" !in composeTexts(DevicePhotos.laidOut(picker.window.decorView))) settle() }
        DevicePhotos.tapCell(picker.window.decorView, cell)
        val toTool = shadowOf(picker).nextStartedActivity
        assertEquals(RemoveObjectActivity::class.java.name, toTool.component!!.className)
        return open(toTool)
    }


    private fun open(intent: Intent): RemoveObjectActivity {
        val screen = Robolectric.buildActivity(RemoveObjectActivity::class.java, intent).setup().get()
        repeat(3) { settle() }
        return screen
    }

    /** A thick brush stroke across the middle of the pad. */
    private fun brush(screen: RemoveObjectActivity) {
        val drawing = screen.binding.padView.binding.drawingView
        drawing.brushSize = drawing.height / 3f
        val t = SystemClock.uptimeMillis()
        val y = drawing.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0.3f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.7f)) {
            drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, action, drawing.width * x, y, 0))
        }
        settle()
    }

    private fun described(view: View, description: String): View? = if (view.contentDescription == description) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { described(group.getChildAt(it), description) } }

    private fun padColor(screen: RemoveObjectActivity): Int {
        val image = (screen.binding.padView.binding.imageView.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        return image.getPixel(image.width / 2, image.height / 2)
    }

    @Test
    fun aBrushedAreaIsErasedUndoneRedoneAndExported() {
        // No daily limit here (remote config and the app's DataStore outlive a test in this sandbox).
        RemoteConfig.isEnabled()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("DAILY_LIMIT_USAGE_CONFIG" to "{}"))
        for ((cell, color) in listOf(3 to Color.RED, 4 to Color.BLUE)) {
            val screen = openFromPicker(cell)
            assertEquals(color, padColor(screen))
            assertEquals(View.INVISIBLE, screen.binding.btnErase.visibility)

            brush(screen)
            assertEquals(View.VISIBLE, screen.binding.btnErase.visibility)
            screen.binding.btnErase.performClick()
            repeat(3) { settle() }

            val history = screen.viewModel.history
            assertEquals(1, history.undoStack.size)
            // The stand-in's answer: its erase mask is where the brush went, its image is on the pad.
            val mask = BitmapDecoder.decodeBase64(history.undoStack.peek().maskUrl)!!
            assertEquals(Color.WHITE, mask.getPixel(mask.width / 2, mask.height / 2))
            assertEquals(Color.BLACK, mask.getPixel(mask.width / 2, 0))
            val erased = (screen.binding.padView.binding.imageView.drawable as android.graphics.drawable.BitmapDrawable).bitmap
            // Filled from its surroundings: the photo's colour (as the prepared JPEG holds it).
            val filled = padColor(screen)
            assertTrue(listOf(Color.red(filled) - Color.red(color), Color.green(filled) - Color.green(color), Color.blue(filled) - Color.blue(color)).all { it in -8..8 })

            screen.binding.topAppBar.getChildAt(2).performClick() // undo
            repeat(2) { settle() }
            assertTrue(history.undoStack.isEmpty())
            assertEquals(1, history.redoStack.size)
            screen.binding.topAppBar.getChildAt(3).performClick() // redo
            repeat(2) { settle() }
            assertEquals(1, history.undoStack.size)

            described(screen.window.decorView, "done")!!.performClick()
            repeat(3) { settle() }
            val toEditor = shadowOf(screen).nextStartedActivity
            assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
            @Suppress("DEPRECATION")
            assertNotNull(toEditor.getParcelableExtra<Uri>("result_uri"))
            assertNotNull(erased)
        }
    }

    @Test
    fun autoAiErasesAPickedObjectAndARestoredAreaIsExportedAsThePhoto() {
        RemoteConfig.isEnabled()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("DAILY_LIMIT_USAGE_CONFIG" to "{}"))
        // A red square on blue: the stand-in's scan finds the square.
        val photo = java.io.File(app.cacheDir, "square.png").apply {
            val bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            for (x in 24 until 40) for (y in 16 until 32) bitmap.setPixel(x, y, Color.RED)
            outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val screen = open(Intent(app, RemoveObjectActivity::class.java).putExtra("input_uri", Uri.fromFile(photo)))
        screen.binding.toolSwitcherRemoveObject.getTabAt(tooltip.EditorTool.AUTO.ordinal)!!.select()
        repeat(3) { settle() }
        val list = screen.binding.autoTool
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(1, list.objects.size)

        // The scan's suggestion comes picked; a tap in the list drops it, another picks it again.
        assertEquals(View.VISIBLE, screen.binding.btnErase.visibility)
        for (shown in listOf(View.INVISIBLE, View.VISIBLE)) {
            findList(DevicePhotos.laidOut(list))!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle()
            assertEquals(shown, screen.binding.btnErase.visibility)
        }
        // Select all drops the picked suggestion, and picks it again.
        for (picked in listOf(false, true)) {
            list.requireViewById<View>(R.id.selectAllLayout).performClick()
            settle()
            assertEquals(picked, list.objects.single().isSelected)
        }
        screen.binding.btnErase.performClick()
        repeat(3) { settle() }
        assertEquals(1, screen.viewModel.history.undoStack.size)
        // The red square is filled from the blue around it (as the prepared JPEG holds it).
        val filled = padColor(screen)
        assertTrue(Color.red(filled) < 16 && Color.blue(filled) > 230)

        // Restore brushed back over it: the exported file shows the photo's own red there.
        screen.binding.toolSwitcherRemoveObject.getTabAt(tooltip.EditorTool.MANUAL.ordinal)!!.select()
        screen.binding.manualTools.binding.tabLayout.getTabAt(ixvelio.app.remove.customview.ManualToolsView.Tab.RESTORE.ordinal)!!.select()
        brush(screen)
        described(screen.window.decorView, "done")!!.performClick()
        repeat(3) { settle() }
        // Opened without the picker's "uri", the screen hands its result back to the caller.
        @Suppress("DEPRECATION")
        val exported = android.graphics.BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getParcelableExtra<Uri>("uri")!!.path)
        val restored = exported.getPixel(exported.width / 2, exported.height / 2)
        assertTrue(Integer.toHexString(restored), Color.red(restored) > 200 && Color.blue(restored) < 60)
    }

    private fun findList(view: View): androidx.recyclerview.widget.RecyclerView? = view as? androidx.recyclerview.widget.RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    @Test
    fun theSuperEraseTutorialRunsItsDemoOnTheBackendAndCloses() {
        // As home's super-erase popup starts it (DispatchedAction kind 4).
        val tutorial = Robolectric.buildActivity(VelvaVelOnboardingActivity::class.java, Intent(app, VelvaVelOnboardingActivity::class.java)).setup().get()
        settle()
        tutorial.findViewById<View>(R.id.velvavel_demo_1)!!.performClick()
        repeat(4) { settle() }
        // The pad shows demo photo 1 (a white square on blue) with the object the stand-in found.
        val pad = tutorial.findViewById<ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView>(R.id.edit_mask_editor)!!
        fun shown(image: android.widget.ImageView) = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap.run { getPixel(width / 2, height / 2) }
        assertEquals(Color.WHITE, shown(pad.binding.imageView))
        // The stand-in found the demo photo's object and suggested it, so the demo can erase.
        val remove = tutorial.findViewById<ViewGroup>(R.id.velvavel_editor_remove)!!
        assertTrue(remove.isEnabled && (remove.getChildAt(2) as android.widget.TextView).text.toString() == app.getString(R.string.remove_bjects))
        remove.performClick()
        settle()
        // The result step shows the photo erased; pressed and held, the original.
        val before = tutorial.findViewById<android.widget.ImageView>(R.id.velvavel_result_before)!!
        assertEquals(Color.rgb(40, 90, 160), shown(tutorial.findViewById(R.id.velvavel_result_after)!!))
        touch(tutorial.findViewById(R.id.velvavel_result_compare)!!, MotionEvent.ACTION_DOWN)
        assertTrue(before.isShown && shown(before) == Color.WHITE)
        tutorial.findViewById<View>(R.id.velvavel_result_done)!!.performClick()
        assertTrue(tutorial.isFinishing)
    }

    /** The screen as the picker opens it on photo A, with a brushed area. */
    private fun brushedOnPhotoA(): RemoveObjectActivity {
        DevicePhotos.install(app)
        val intent = Intent(app, RemoveObjectActivity::class.java).putExtra("input_uri", DevicePhotos.photoA)
        return open(intent).also { brush(it) }
    }

    @Test
    fun withoutAConnectionTheEraseShowsTheInternetErrorAndRecordsNothing() {
        val screen = brushedOnPhotoA()
        PhoneConnectivity.offline(screen)
        screen.binding.btnErase.performClick()
        repeat(2) { settle() }
        assertTrue(screen.viewModel.history.undoStack.isEmpty())
        assertTrue(screen.supportFragmentManager.fragments.any { it is FloatingDialog && it.errorType == NetworkErrorType.INTERNET })
    }

    @Test
    fun aScanTheBackendRefusesShowsTheErrorDialog() {
        DevicePhotos.install(app)
        val screen = open(Intent(app, RemoveObjectActivity::class.java).putExtra("input_uri", DevicePhotos.photoA))
        // A session the backend does not know, and no picture: the scan is refused.
        screen.viewModel.sessionId = "expired"
        screen.binding.toolSwitcherRemoveObject.getTabAt(tooltip.EditorTool.AUTO.ordinal)!!.select()
        repeat(3) { settle() }
        assertTrue(screen.supportFragmentManager.fragments.any { it is FloatingDialog && it.errorType == NetworkErrorType.API })
    }

    @Test
    fun pastTheDailyLimitTheEraseIsNotSent() {
        RemoteConfig.isEnabled()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("DAILY_LIMIT_USAGE_CONFIG" to """{"limit_usage_services_items":[{"service":"remove_object","save_limit":1}]}"""),
        )
        kotlinx.coroutines.runBlocking { AppPreferences.saveDailyCounter("remove_object", 1) }
        val screen = brushedOnPhotoA()
        assertTrue(screen.viewModel.shouldShowPremium())
        screen.binding.btnErase.performClick()
        repeat(2) { settle() }
        assertTrue(screen.viewModel.history.undoStack.isEmpty())
        assertEquals(null, screen.viewModel.sessionId)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
