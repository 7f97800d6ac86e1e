package app.providers

/** A dialog button: its [label] (a blank label hides the button) and what a click does. */
class SubtitleProvider(val label: String?, val onClick: (() -> Unit)? = null)
