package node

/** The layout node factory (ComposeUiNode.Constructor) that Composer.createNode calls. */
typealias NodeFactory = () -> Any?
