package app.scan

/** Upper bound for a scan candidate: its region area must stay below [maxArea]. */
class AreaLimit(@JvmField val maxArea: Int)
