package reactive

/** An action with no argument and no result (RxJava's Action), as the app's callback classes implement it. */
fun interface RunAction {
    fun run()
}
