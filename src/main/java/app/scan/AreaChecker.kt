package app.scan

/** Filters scan candidates against an optional [limit]. */
class AreaChecker(@JvmField val limit: AreaLimit?)
