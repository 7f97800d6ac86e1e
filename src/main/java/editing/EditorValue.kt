package editing

import androidx.compose.ui.text.AnnotatedString

/** The edited text with its packed [selection] and composition range. */
class EditorValue(@JvmField val text: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: Long?)
