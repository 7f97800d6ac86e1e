package hosts

/** The host (screen) that l_2.launch and l_2.launchForProduct start a flow from (parameter type of those abstract methods; nothing in the tree implements them yet). */
interface Host
