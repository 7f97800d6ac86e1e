package app.results

/** The Fragment Result API helpers under the package name the dialogs use; see [result.FragmentResults]. */
typealias FragmentResults = result.FragmentResults
