package ixvelio.app.remove

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The Compose nodes a screen shows under [root], merged as accessibility sees them. */
fun composeNodes(root: View): List<SemanticsNode> =
    composeRoot(root)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true) ?: emptyList()

/** The texts of the Compose nodes under [root], in screen order. */
fun composeTexts(root: View): List<String> =
    composeNodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the Compose node showing [text], as a user's tap does, and lets the screen react. */
fun clickText(root: View, text: String) {
    val node = composeNodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Runs the main looper while real-time delays (the screens' coroutine delays) pass. */
fun settle() = repeat(10) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

private fun composeRoot(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
