package ixvelio.app.remove.melvovan.screen.home.list

/** The template sections that lists of template categories leave out. */
object HomeListSections {
    /** The same as the home list's request: no section is left out. */
    val excludedSections: Set<String?> get() = HomeListViewModel.DEFAULT_REQUEST
}
