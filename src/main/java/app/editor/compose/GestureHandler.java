/*
 * Installs pointer input handling that links two pieces of Compose state to a callback. Each
 * invoke builds three handlers over the same two states and runs them together in one
 * PointerInputBlock inside coroutineScope, on the Main pointer pass.
 */
package app.editor.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import functions.ValueCallback2;

public final class GestureHandler implements PointerInputEventHandler {

    public final MutableState firstState;
    public final MutableState secondState;
    public final ValueCallback2 callback;
    public final float floatValue;

    public GestureHandler(float floatValue, MutableState firstState, MutableState secondState, ValueCallback2 callback) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.callback = callback;
        this.floatValue = floatValue;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(pointer.PointerInputScope pointerInputScope, coroutines.Continuation2 continuation) {
        MutableState composeState = this.firstState;
        MutableState composeState2 = this.secondState;
        // WalkthroughActions takes firstState then secondState, but DragGestureHandler takes the
        // float and then the states in the opposite order, so each argument list must match its
        // own constructor.
        WalkthroughActions walkthroughActions = new WalkthroughActions(composeState, composeState2, 0);
        ValueCallback2 valueCallback = this.callback;
        float value = this.floatValue;
        DragGestureHandler dragGestureHandler = new DragGestureHandler(value, composeState2, composeState, valueCallback);
        // The StateSetter sees only secondState, with the fixed argument 3.
        state.StateSetter stateSetter = new state.StateSetter(composeState2, 3);
        pointer.PointerEventPass pointerEventPass = pointer.PointerEventPass.Main;
        Object result = scope.CoroutineLauncher.coroutineScope(new PointerInputBlock(pointerInputScope, true, pointerEventPass, walkthroughActions, dragGestureHandler, stateSetter, 0L, null), continuation);
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        core.Unit unit = core.Unit.INSTANCE;
        // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so the caller only ever
        // gets the suspension marker or Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
