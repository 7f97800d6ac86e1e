package app.result

/** Holds the controller a result or request is handed to (the keyboard's show/hide controller for text input). */
class ResultHolder(val controller: Any)
