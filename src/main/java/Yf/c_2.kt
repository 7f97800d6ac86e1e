package Yf

import timber.log.Timber

/**
 * Timber's logging facade under its shrunk name: [a] is `Timber.Forest`, with the members the app
 * calls under their shrunk names.
 */
class c_2 {

    /** `Timber.Forest` members: [i] picks the tag, [b] logs debug, [d] and [f] log errors. */
    class Forest {
        fun i(tag: String): Timber.Tree = Timber.tag(tag)

        fun b(message: String?) = Timber.d(message)

        fun d(throwable: Throwable?, message: String?) = Timber.e(throwable, message)

        fun f(throwable: Throwable?) = Timber.e(throwable)
    }

    companion object {
        @JvmField
        val a = Forest()
    }
}
