package org.tensorflow.lite

import java.nio.ByteBuffer

/** TFLite's Interpreter under its shrunk name: built from a model buffer, [a] runs it. */
class c_2(model: ByteBuffer, options: Interpreter.Options) : AutoCloseable {
    private val interpreter = Interpreter(model, options)

    /** Runs the model on [inputs], filling [outputs] by output index. */
    fun a(inputs: Array<Any>, outputs: Map<Int, Any>) {
        interpreter.runForMultipleInputsOutputs(inputs, outputs)
    }

    override fun close() {
        interpreter.close()
    }
}
