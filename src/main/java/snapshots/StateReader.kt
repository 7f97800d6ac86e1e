package snapshots

/** The merged no-argument lambda read inside snapshotFlow by the thumbnail painter, under that name; see [app.dialogs.TaskDispatcher]. */
typealias StateReader = app.dialogs.TaskDispatcher
