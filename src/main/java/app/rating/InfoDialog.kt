package app.rating

/** The editor settings screen, under the name its binding lookup ([app.dialogs.TaskDispatcher] kind 21) casts to. */
typealias InfoDialog = ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
