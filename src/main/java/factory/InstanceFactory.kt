package factory

/** Creates a new instance of one type. */
interface InstanceFactory {
    fun construct(): Any
}
