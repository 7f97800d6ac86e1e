package filter

/** Marks the passport preview menu entry that applies automatic lighting. */
class AutoLightFilter
