package app.editor

import kotlinx.coroutines.flow.StateFlow

/** Whether the main editor's edit uses a Pro-only preset (template, filter or effect) not bought yet. */
class ProPresetUsage(val isUsed: StateFlow<Boolean>)
