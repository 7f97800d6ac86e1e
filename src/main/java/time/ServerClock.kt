package time

/** The Kronos-backed server clock, under the name the network definitions resolve it by. */
typealias ServerClock = app.clock.ServerClock
