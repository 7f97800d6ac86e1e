/*
 * Holds one captured content event: its id, timestamp, type and optional structure holder.
 */
package app.contentcapture

import app.bridge.TaggedHolder

internal data class ContentCaptureEvent(
  val id: Int,
  val timestamp: Long,
  val type: AdjustListener,
  val structureCompat: TaggedHolder?
)
