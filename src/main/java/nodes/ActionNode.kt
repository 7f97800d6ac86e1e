package nodes

/** A node that carries an [action] to run. */
interface ActionNode {
    val action: () -> Unit
}
