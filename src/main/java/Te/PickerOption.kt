package Te

/**
 * What the user chose in the picker's photo-permission dialog; its ordinal travels in the
 * "update_permission" fragment result. [REQUEST_PERMISSION] asks for (more) photo access again,
 * [OPEN_SETTINGS] sends the user to the app's system settings.
 */
enum class PickerOption {
    REQUEST_PERMISSION,
    OPEN_SETTINGS,
}
