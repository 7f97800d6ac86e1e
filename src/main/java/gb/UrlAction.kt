package gb

/**
 * The one-off step the remove-object screen starts after its first successful erase, with the
 * erased image's URL (the app store's review request); this host has no review service.
 */
class UrlAction private constructor(val url: String) {
    fun start() {}

    companion object {
        @JvmStatic
        fun create(url: String): UrlAction = UrlAction(url)
    }
}
