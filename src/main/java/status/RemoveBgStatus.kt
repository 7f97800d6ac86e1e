package status

/** Background-removal status of one template asset (e.g. `app.editor.navigation.Failed`). */
abstract class RemoveBgStatus
