package screens

import time.ServerClock

/** Holds the app's server clock (DefinitionFactory kind 8). */
class ServerClockHolder(val clock: ServerClock)
