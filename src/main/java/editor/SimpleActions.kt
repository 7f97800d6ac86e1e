package editor

import ads.AdHelper

/**
 * Small actions of the main editor: kind 0 makes the editor's LUT filter (the initializer of its
 * lazy property), any other kind is the confirm dialog's cancel, which leaves the editor as it is.
 */
class SimpleActions<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> AdHelper()
        else -> Unit
    } as T
}
