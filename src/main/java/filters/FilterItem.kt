package filters

/** The editor's filter menu item, under the name its item view and model import. */
typealias FilterItem = ixvelio.app.remove.screen.editor.filter.FilterItem
