package textinput

import textfield.TextLayout

/** Finds cursor positions around an offset in laid-out text (character, line start and end). */
interface OffsetResolver {
    fun previousOffset(layout: TextLayout, text: CharSequence, offset: Int): Int
    fun nextOffset(layout: TextLayout, text: CharSequence, offset: Int): Int
    fun lineStartOffset(layout: TextLayout, text: CharSequence, offset: Int): Int
    fun lineEndOffset(layout: TextLayout, text: CharSequence, offset: Int): Int
}
