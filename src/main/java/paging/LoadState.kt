package paging

/** Paging's LoadState, under the name some files import. */
typealias LoadState = androidx.paging.LoadState
