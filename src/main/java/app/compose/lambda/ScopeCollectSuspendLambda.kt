package app.compose.lambda

import widgets.AnchoredDragScope

/**
 * Runs the drag block with a case 1 DispatchingLambda that applies drag deltas to the given scope.
 */
class ScopeCollectSuspendLambda(val scope: DragBlock, val gestureState: DraggableNode) :
    suspend (AnchoredDragScope) -> Unit {
    override suspend fun invoke(p1: AnchoredDragScope) {
        scope.invoke(DispatchingLambda(1, p1, gestureState))
    }
}
