package tasks

/** Work that can be cancelled from outside: [cancel] runs the subclass's [onTrigger], which stops it. */
abstract class CancellableTask {
    fun cancel() {
        onTrigger()
    }

    abstract fun onTrigger()
}
