package app.editor.bindings

import org.tensorflow.lite.Interpreter

/** TFLite interpreter options; [kind] is kept from the call site. */
class ModelOptions(val kind: Int) : Interpreter.Options()
