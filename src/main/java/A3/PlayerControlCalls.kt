package A3

import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

/*
 * PlayerControlView members the shrunk code calls by their obfuscated names, handing on to the real
 * calls. The view keeps its settings window, its adapters and its full-screen flag private, so those
 * are reached by reflection.
 */

/** PlayerControlView.updateIsFullscreen: sets the full-screen state and tells the listener. */
fun t_2.o(isFullscreen: Boolean) = updateIsFullscreen(isFullscreen)

/** Whether the view is in full-screen mode (PlayerControlView.isFullscreen). */
val t_2.r0: Boolean get() = controlField("isFullscreen").getBoolean(this)

/** The player the controls drive (PlayerControlView.getPlayer). */
val t_2.p0: Player? get() = player

/** The settings popup (PlayerControlView.settingsWindow). */
val t_2.q: PopupWindow get() = controlField("settingsWindow").get(this) as PopupWindow

/** The main settings list (PlayerControlView.settingsAdapter), whose sub texts [e] it shows. */
val t_2.l: SettingsTexts get() = SettingsTexts(controlField("settingsAdapter").get(this)!!)

/** The playback speed list (PlayerControlView.playbackSpeedAdapter). */
val t_2.m: RecyclerView.Adapter<*> get() = controlField("playbackSpeedAdapter").get(this) as RecyclerView.Adapter<*>

/** The audio track list (PlayerControlView.audioTrackSelectionAdapter). */
val t_2.o: RecyclerView.Adapter<*> get() = controlField("audioTrackSelectionAdapter").get(this) as RecyclerView.Adapter<*>

/** The settings button the popup is anchored to (PlayerControlView.settingsButton). */
val t_2.F: View get() = controlField("settingsButton").get(this) as View

/** Shows [adapter] in the settings popup anchored to [anchor] (PlayerControlView.displaySettingsWindow). */
fun t_2.e(adapter: RecyclerView.Adapter<*>, anchor: View) {
    val method = t_2::class.java.getDeclaredMethod("displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
    method.isAccessible = true
    method.invoke(this, adapter, anchor)
}

/** PlayerControlView.SettingsAdapter as the track lists update it: [e] the sub text of each row. */
class SettingsTexts(private val adapter: Any) {
    /** The adapter's own array, so a change shows on its next bind. */
    @Suppress("UNCHECKED_CAST")
    val e: Array<String?>
        get() = declaredField(adapter.javaClass, "subTexts").get(adapter) as Array<String?>
}

private fun controlField(name: String): Field = declaredField(t_2::class.java, name)

/** A private field of [owner], made readable. */
internal fun declaredField(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** The PlayerControlView an inner object of it (adapter, view holder) belongs to. */
internal fun outerControlView(inner: Any): t_2 = declaredField(inner.javaClass, "this$0").get(inner) as t_2
