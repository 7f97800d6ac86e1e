package ixvelio.app.remove.screen.skywizard

import app.logging.AppLogger

internal suspend fun SkyWizardViewModel.selectInitialStyle() {
    // Waits for both jobs, if set, before reading backgrounds.
    styleJob?.join()
    styleJob2?.join()

    val predefinedStyleId: String? = this@selectInitialStyle.savedStateHandle.get<String>("item_id")

    AppLogger.debug("Sky: handleSelectInitialStyle $predefinedStyleId")

    val photos = uiState.value.backgrounds.orEmpty()

    // Names match case-insensitively, and a null id matches nothing. On either early return,
    // "item_id" stays in savedStateHandle.
    val category = photos.firstOrNull { photo ->
        photo.backgrounds.any { bg ->
            bg.name?.equals(predefinedStyleId, ignoreCase = true) == true
        }
    } ?: return  // early exit if no matching photo found

    // Find the background inside the selected category
    val item = category.backgrounds.firstOrNull { bg ->
        bg.name?.equals(predefinedStyleId, ignoreCase = true) == true
    } ?: return

    // Update UI state
    val categoryIndex = uiState.value.backgrounds?.indexOf(category) ?: 0
    selectCategory(categoryIndex)
    applyBackground(item)
    tracker.track(item)

    // Clear the consumed initial style id
    this@selectInitialStyle.savedStateHandle.remove<String>("item_id")
}
