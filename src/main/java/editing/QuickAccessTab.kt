package editing

/** The main editor's quick-access tabs under the name the tab callbacks use. */
typealias QuickAccessTab = editor.NavigationStack
