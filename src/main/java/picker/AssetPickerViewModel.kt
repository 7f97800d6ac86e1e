package picker

/**
 * The asset picker's view model: the activity resolves it under this name (Koin, with the
 * "service" and "config" extras of ActivityAction kind 0); it is [PickerViewModel].
 */
typealias AssetPickerViewModel = PickerViewModel

/** What the picker screen shows, under the name its composables read it by. */
typealias PickerUiState = UiState

/** The picker's event handler under the name the activity's dispatched actions build it by. */
typealias PickerAction = PickerEventHandler
