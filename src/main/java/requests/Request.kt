package requests

/** The request that l_2.launch and l_2.launchForProduct start (parameter type of those abstract methods; nothing in the tree implements them yet). */
interface Request
