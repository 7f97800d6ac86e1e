/*
 * Reacts to a view's attach and detach events according to subTypeId, and casts pubKeyBytes to
 * whatever type that mode expects. For an AccessibilityDelegate, attaching registers its two
 * accessibility listeners, and detaching unregisters them and drops any queued sendRunnable. Mode
 * 1 releases an AndroidViewHolderContainer on detach unless an ancestor is tagged as a pooling
 * container. Any other mode cancels a JobHandle on detach.
 */
package app.view

import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityManager
import hierarchy.ViewHierarchy
import coroutines.JobHandle

class AttachStateListener2(
    private val pubKeyBytes: Any,
    private val subTypeId: Int
) : View.OnAttachStateChangeListener {


    override fun onViewAttachedToWindow(view: View) {
        // Only mode 0 acts on attach; every other mode ignores it.
        when (subTypeId) {
            0 -> {
                val b = this.pubKeyBytes as AccessibilityDelegate
                val g: AccessibilityManager = b.accessibilityManager
                g.addAccessibilityStateChangeListener(b.stateChangeListener)
                g.addTouchExplorationStateChangeListener(b.touchExplorationListener)
            }
        }
    }


    override fun onViewDetachedFromWindow(view: View) {
        when (subTypeId) {
            0 -> {
                val delegate = this.pubKeyBytes as AccessibilityDelegate
                // Removing the queued sendRunnable keeps it from running after the host has
                // detached, and the two listener removals match the registrations made on attach.
                delegate.host.removeCallbacks(delegate.sendRunnable)
                val manager: AccessibilityManager = delegate.accessibilityManager
                manager.removeAccessibilityStateChangeListener(delegate.stateChangeListener)
                manager.removeTouchExplorationStateChangeListener(delegate.touchExplorationListener)
            }

            1 -> {
                val owner = this.pubKeyBytes as AndroidViewHolderContainer
                var hasPoolingContainer = false

                // Release only when no parent view is tagged as a pooling container.
                for (p: ViewParent in ViewHierarchy.parents(owner)) {
                    if (p is View) {
                        val tag = p.getTag(R.id.pooling_container_listener_holder_tag)
                        // A missing or non-Boolean tag counts as false. The flag is overwritten at
                        // each View parent until one of them reads true.
                        hasPoolingContainer = (tag as? Boolean) ?: false

                        if (hasPoolingContainer) {
                            break
                        }
                    }
                }

                if (!hasPoolingContainer) {
                    owner.release()
                }
            }

            else -> {
                // The listener removes itself before cancelling, so this is the last detach it
                // handles for this view.
                view.removeOnAttachStateChangeListener(this)
                val job = this.pubKeyBytes as JobHandle
                job.cancel(null)
            }
        }
    }
}
