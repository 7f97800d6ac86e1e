package styling

/** Paging's LoadType (refresh, prepend, append), under the name callers use. */
typealias Side = androidx.paging.LoadType
