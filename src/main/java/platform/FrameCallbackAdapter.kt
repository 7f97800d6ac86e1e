package platform

/** A Choreographer frame callback, under the name callers use. */
typealias FrameCallbackAdapter = android.view.Choreographer.FrameCallback
