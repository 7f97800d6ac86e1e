package emoji

import android.text.Editable

/** The shared editable factory of emoji-aware edit texts, made once under [LOCK]. */
class EmojiEditables : Editable.Factory() {
    companion object {
        @JvmField
        val LOCK = Any()

        @Volatile
        @JvmField
        var instance: Editable.Factory? = null

        /** The platform's DynamicLayout change-watcher class, when it could be found. */
        @JvmField
        var watcherClass: Class<*>? = null
    }
}
