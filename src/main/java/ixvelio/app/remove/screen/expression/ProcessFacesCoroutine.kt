/*
 * Calls processFaces on the view model's galtaVikApi with the eight F_2 values, in constructor
 * order, and returns whatever that call returns.
 */
package ixvelio.app.remove.screen.expression

import Hc.F_2

class ProcessFacesCoroutine(private val viewModel: AiExpressionViewModel, private val face1: F_2, private val face2: F_2, private val face3: F_2, private val face4: F_2, private val face5: F_2, private val face6: F_2, private val face7: F_2, private val face8: F_2) {
    suspend fun invoke(): Any? {
        return viewModel.galtaVikApi.processFaces(face1, face2, face3, face4, face5, face6, face7, face8)
    }
}
