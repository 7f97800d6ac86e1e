package ixvelio.app.remove

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A finger's touch [action] on [view] (the tool screens' compare buttons act on down and up). */
fun touch(view: View, action: Int) =
    view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))

/** Taps Done in the tool screen's [bottomBar] and checks that [screen] hands [resultPath] on to the main editor. */
@Suppress("DEPRECATION")
fun assertDoneHandsOnToEditor(screen: Activity, bottomBar: ViewGroup, resultPath: String?) {
    (0 until bottomBar.childCount).map(bottomBar::getChildAt).first { it.contentDescription == "done" }.performClick()
    repeat(2) { settle() }
    val toEditor = shadowOf(screen).nextStartedActivity
    assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
    assertEquals(resultPath, toEditor.getParcelableExtra<Uri>("result_uri")!!.path)
}

/** Taps what reads [label] in an editor's top [bar] (back, undo and redo by their descriptions, OK by its text), shown and enabled as the user sees it. */
fun tapTopBar(bar: ViewGroup, label: String) {
    val view = (0 until bar.childCount).map(bar::getChildAt).single { it.contentDescription == label || (it as? TextView)?.text?.startsWith(label) == true }
    assertTrue(label, view.isShown && view.isEnabled)
    view.performClick()
    settle()
}
