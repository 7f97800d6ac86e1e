package rc

/** kotlinx.coroutines' MutableStateFlow (StateFlowImpl) holding any value, under its shrunk name. */
typealias B0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
