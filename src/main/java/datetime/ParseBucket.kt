package datetime

/** Collects the date fields a parser finds, in [calendar] (null for the default). */
class ParseBucket(@JvmField val calendar: CalendarSystem?) {
    @JvmField
    val fields = HashMap<String, Int>()
}
