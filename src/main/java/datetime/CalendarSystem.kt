package datetime

/** The calendar system dates are parsed in. */
class CalendarSystem
