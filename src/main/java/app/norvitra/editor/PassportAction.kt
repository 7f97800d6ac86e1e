package app.norvitra.editor

/** An action of the passport editor run with no arguments, e.g. once the watch-ad gate lets it. */
typealias PassportAction = () -> Any?
