package node

/** One of ComposeUiNode's setters (node, value), which Updater.set applies to the current node. */
typealias NodeSetter = Function2<*, *, *>
