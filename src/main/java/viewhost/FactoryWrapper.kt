package viewhost

/**
 * A one-argument lambda that hands its argument on to [target]: [kind] 0 wraps the embedded view
 * host's view factory (the context), kind 1 a service grid cell's click (the service).
 */
class FactoryWrapper(private val kind: Int, private val target: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = target(argument)

    override fun toString(): String = "FactoryWrapper(kind=$kind)"
}
