package results

/** The Fragment Result API helpers under the package name some callers use; see [result.FragmentResults]. */
typealias FragmentResults = result.FragmentResults
