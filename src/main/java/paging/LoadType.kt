package paging

/** Paging's LoadType, under the name some files import. */
typealias LoadType = androidx.paging.LoadType
