package ime

/** A text input host whose view input connections are made for. */
typealias ConnectionHost = input.TextInputHost
