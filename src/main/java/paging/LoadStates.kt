package paging

/** Paging's LoadStates, under the name some files import. */
typealias LoadStates = androidx.paging.LoadStates
