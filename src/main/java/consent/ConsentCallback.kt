package consent

/** Told when the consent flow has finished, whatever its outcome. */
fun interface ConsentCallback {
    fun onComplete()
}
