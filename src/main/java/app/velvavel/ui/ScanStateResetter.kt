package app.velvavel.ui

/**
 * Simulates an erase: shows the removing state for three seconds, then requests navigation to the
 * result.
 */
internal suspend fun ScanStateResetter(
    _ViewModel: EraseEditorViewModel
) {
    val state = _ViewModel.uiState

    /* start fake erase: set isRemoving = true */
    while (true) {
        val value = state.value
        if (state.compareAndSet(value, value.copy(isRemoving = true))) break
    }

    /* wait a bit to simulate processing */
    oc.G_2.m(3_000)

    /* finish: clear isRemoving, flag navigateToResult = true */
    while (true) {
        val value = state.value
        if (state.compareAndSet(value, value.copy(isRemoving = false, navigateToResult = true))) break
    }
}
