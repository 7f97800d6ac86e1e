package app.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The values of a flow that starts out unloaded (null): only the loaded ones pass. */
fun <T : Any> Flow<T?>.filterLoaded(): Flow<T> = filterNotNull()
