/*
 * Suspend lambda that takes an Integer count and pushes it into the editor activity's bottom bar.
 * invoke copies itself through create with the count kept in the count field, then invokeSuspend
 * reads it back, calls setCount and returns Unit without suspending.
 */
package app.remove.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Wb.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.customview.EditorBottomBar;
import util.CoroutineUtils;

public final class BottomBarCountUpdater extends SuspendLambda implements Function2 {
    public final Object invoke(Object integer, Object continuation) {
        return ((BottomBarCountUpdater) this.create((Integer) integer, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BottomBarCountUpdater(BaseEditorActivity baseEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.host = baseEditorActivity;
    }

    /**
     * obj is stored uncast; the Integer cast happens only later in invokeSuspend, so a wrong type
     * fails there rather than here.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        BottomBarCountUpdater pair;
        pair       = new BottomBarCountUpdater(this.host, continuation);
        pair.count = obj;
        return pair;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons y = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        Integer qty = (Integer) this.count;
        EditorBottomBar bar = this.host.getBottomBar();
        // If the activity has no bottom bar yet, the count is simply dropped; nothing stores it
        // for later.
        if (bar != null) {
            bar.setCount(qty);
        }
        return Unit.INSTANCE;
    }

    public final BaseEditorActivity host;
    public Object count;
}
