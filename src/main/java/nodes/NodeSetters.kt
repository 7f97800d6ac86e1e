package nodes

/** ComposeUiNode's constructor and setters, under the package the ad banner imports them from; see [node.NodeSetters]. */
typealias NodeSetters = node.NodeSetters
