package caching

/** Coil's cache policy (ENABLED, READ_ONLY, WRITE_ONLY, DISABLED). */
typealias CacheMode = coil.request.CachePolicy
