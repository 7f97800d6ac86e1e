// Stand-in for the double-checked caching provider of an unidentified SDK's Dagger-style component (Dagger's
// DoubleCheck in the SDK's shrunk form; no registry serves the SDK).
package singletons

import providers.ValueProvider

/** Asks [source] once, on the first [get], and hands out that same value afterwards. */
class CachedProvider private constructor(private var source: ValueProvider?) : ValueProvider {
    @Volatile
    private var value: Any? = UNSET

    override fun get(): Any? {
        var result = value
        if (result === UNSET) {
            synchronized(this) {
                result = value
                if (result === UNSET) {
                    result = source!!.get()
                    value = result
                    source = null
                }
            }
        }
        return result
    }

    companion object {
        private val UNSET = Any()

        /** [provider] wrapped so that it is asked only once; an already cached provider is returned as is. */
        @JvmStatic
        fun wrap(provider: ValueProvider): ValueProvider =
            provider as? CachedProvider ?: CachedProvider(provider)
    }
}
