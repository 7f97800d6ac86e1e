/*
 * Links four anchors of the given scope to the parent's matching anchors with zero margin, then
 * sets both bias values to 0.5 and returns Unit.
 */
package app.ui

object CenteredConstraintBlock : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val scope = target as n1.b_2
        val parent = scope.c
        val margin = 0f
        scope.d.J(parent.c, margin, margin)
        scope.f.J(parent.e, margin, margin)
        val container = scope.b
        container.u("hRtlBias", r1.e_2(0.5f))
        scope.e.v(parent.d, margin, margin)
        scope.g.v(parent.f, margin, margin)
        container.u("vBias", r1.e_2(0.5f))
        return Unit
    }
}
