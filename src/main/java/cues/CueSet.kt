package cues

/** media3's CueGroup (the subtitle cues shown at one time) under the name callers use. */
typealias CueSet = androidx.media3.common.text.CueGroup
