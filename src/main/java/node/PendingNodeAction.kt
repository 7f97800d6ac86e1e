package node

/** An action on a node that is waiting to run. */
fun interface PendingNodeAction {
    operator fun invoke(): Any?
}
