package delegates

/** Creates Kotlin lazy values for the menus' controllers. */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
