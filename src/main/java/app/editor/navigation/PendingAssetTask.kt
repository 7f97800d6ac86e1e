package app.editor.navigation

/** The album whose photos the picker is paging through; null until one is opened. */
typealias PendingAssetTask = app.model2.SnapAlbum
