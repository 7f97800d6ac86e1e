package future

import java.util.concurrent.Executor

/** A completion listener of a future: [task] runs on [executor]; listeners form a stack through [next]. */
class Listener(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField
    var next: Listener? = null
}
