package rc

/** A kotlinx.coroutines Flow of any value, under its shrunk name. */
typealias j0_2 = kotlinx.coroutines.flow.Flow<Any?>
