package screenstate

/** A one-off event a screen hands to its activity's `onUiEvent`, e.g. the action behind an error dialog. */
interface UiEvent
