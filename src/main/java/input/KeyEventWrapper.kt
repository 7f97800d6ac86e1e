package input

/** A Compose key event holding the platform key event it came from. */
class KeyEventWrapper(val nativeEvent: android.view.KeyEvent)
