/*
 * Broadcast receiver whose kind, fixed at construction, decides what onReceive does with the
 * untyped target: report changed audio capabilities, refresh a state tracker, finish or relaunch a
 * custom-tab activity, watch connectivity, or hand work to an executor. The SyncTask constructor
 * selects the connectivity kind, and register subscribes the receiver to connectivity broadcasts
 * through the messaging object's b member. Once the task reports a connection, it calls
 * FirebaseMessaging.b, unregisters itself and clears target.
 */
package app.runtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import audio.EditorAdjustHandler
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.firebase.messaging.FirebaseMessaging
import media.PlaybackAttributes
import messaging.SyncTask
import sync.StateTracker
import tasks.TaskRunnable
import work.WorkDispatcher
import java.util.concurrent.Executor

class AppEventReceiver(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : BroadcastReceiver() {
    /**
     * The primary constructor already stores the task, and the kind is always CONNECTIVITY_CHANGE
     * here.
     */
    constructor(task: SyncTask) : this(task, CONNECTIVITY_CHANGE) {
        target = task
    }

    fun register() {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        ((target as SyncTask).messaging as FirebaseMessaging).b.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // Sticky broadcasts replayed at registration are skipped, so only fresh changes are
            // reported.
            CAPABILITIES_CHANGE -> if (!isInitialStickyBroadcast) {
                val container = target as CapabilityMonitor
                container.onCapabilitiesChanged(
                    CapabilityResolver.resolve(
                        context,
                        intent,
                        container.attributes as PlaybackAttributes,
                        container.adjustHandler as EditorAdjustHandler,
                    )
                )
            }

            STATE_REFRESH -> (target as StateTracker).refresh()
            FACEBOOK_REDIRECT_END -> (target as CustomTabActivity).finish()
            FACEBOOK_REDIRECT_START -> {
                val activity = target as CustomTabMainActivity
                // CLEAR_TOP with SINGLE_TOP brings the existing CustomTabMainActivity back to the
                // top instead of stacking a new one, carrying over the extra from the received
                // intent.
                Intent(activity, CustomTabMainActivity::class.java).apply {
                    action = CustomTabMainActivity.h
                    putExtra(CustomTabMainActivity.f, intent.getStringExtra(CustomTabMainActivity.f))
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivity(this)
                }
            }

            CONNECTIVITY_CHANGE -> {
                // A null target means an earlier broadcast already saw a connection and
                // unregistered, so later broadcasts do nothing.
                val task = target as SyncTask?
                if (task != null && task.isConnected()) {
                    FirebaseMessaging.b(task, 0L)
                    ((target as SyncTask).messaging as FirebaseMessaging).b.unregisterReceiver(this)
                    target = null
                }
            }

            else -> ((target as WorkDispatcher).executor as Executor).execute(TaskRunnable(3, this, context))
        }
    }

    companion object {
        const val CAPABILITIES_CHANGE = 0
        const val STATE_REFRESH = 1
        const val FACEBOOK_REDIRECT_END = 2
        const val FACEBOOK_REDIRECT_START = 3
        const val CONNECTIVITY_CHANGE = 4
    }
}
