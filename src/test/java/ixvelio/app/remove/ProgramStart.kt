package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): launches the manifest's MAIN/LAUNCHER activity as Android would,
 * follows each screen it opens (tapping through the onboarding as a first-time user does), prints
 * what every screen shows and writes a PNG of it under target/. The phone's gallery holds two
 * photos (DevicePhotos): A, a face on red, and B, blue. The backend stand-in serves on 127.0.0.1:8080,
 * where the base URL points, for as long as the run lasts.
 * Run with: mvn -B -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app, listOf(DevicePhotos.portrait(1), DevicePhotos.plain(android.graphics.Color.BLUE)))
        stubs.backend.BackendServer.start(8080).use { walk(app) }
    }

    private fun walk(app: IxveLioApplication) {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent?.component != null && screen < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            settle()
            screen++
            val root = activity.window.decorView
            println("=== screen $screen: ${type.simpleName}")
            write(root, File("target/screen-$screen-${type.simpleName}.png"))
            describe(root, "  ")
            composeTexts(root).takeIf { it.isNotEmpty() }?.let { println("  Compose texts: $it") }
            // A screen that waits for the user gets the taps a first-time user makes.
            USER_TAPS[type.simpleName]?.forEach { text ->
                println("  (tap \"$text\")")
                clickText(root, text)
            }
            if (type.simpleName == "AssetPickerActivity") {
                println("  (tap photo A)")
                DevicePhotos.tapCell(root, 3)
            }
            intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .onEach { if (it.component == null) println("  (asks Android for: $it)") }
                .firstOrNull { it.component != null }
        }
    }

    private companion object {
        /**
         * What a first-time user taps on the screens that wait for them: a service, past its
         * walkthrough, the tool's card on home (then photo A in the picker, from the phone's gallery).
         */
        val USER_TAPS = mapOf(
            "OnboardingActivity" to listOf("Remove objects from photos", "Get started"),
            "HomeComposeActivity" to listOf("AI Skin"),
        )
    }

    private fun describe(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val off = if (view.isEnabled) "" else " (off)"
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text$off")
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ")
    }

    private fun write(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: 320
        val height = root.height.takeIf { it > 0 } ?: 480
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: ${file.path})")
    }
}
