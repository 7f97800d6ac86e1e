package wa

/** The server clock over the Kronos NTP clock, under the shrunk name the core definitions use. */
typealias a_2 = app.clock.ServerClock
