/*
 * Three-argument suspend lambda that computes a remaining amount for the session's feature key. It
 * reads a limit from RemoteConfig's config through one of two lookups chosen by kind, subtracts
 * minCount and clamps at zero. invoke copies itself with the Boolean and count arguments stored in
 * skipFetch and minCount, then runs invokeSuspend directly. A true first argument or a missing
 * limit yields null instead of a number.
 */
package app.remove.premium;

import app.billing.RemoteConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Wb.SuspendLambda;
import kotlin.jvm.functions.Function3;
import util.CoroutineUtils;

public final class RemainingQuotaLoader extends SuspendLambda implements Function3 {
    /**
     * When true, invokeSuspend returns null at once without reading RemoteConfig.
     */
    public boolean skipFetch;
    public int     minCount;
    public final int kind;
    public final EditorViewModel session;

    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Both branches are identical except for the kind passed to the new instance, which later
        // picks the lookup.
        switch (kind) {
            case 0:
                 // arg1 is unboxed here, so a null Boolean throws NullPointerException before any
                 // work.
                 boolean      p  = (Boolean) arg1;
                 int          c  = ((Number) arg2).intValue();
                Continuation k  = (Continuation) arg3;
                RemainingQuotaLoader r = new RemainingQuotaLoader(session, k, 0);
                r.skipFetch  = p;
                r.minCount   = c;
                return r.invokeSuspend(Unit.INSTANCE);
            default:
                p = (Boolean) arg1;
                c = ((Number) arg2).intValue();
                k  = (Continuation) arg3;
                r  = new RemainingQuotaLoader(session, k, 1);
                r.skipFetch  = p;
                r.minCount   = c;
                return r.invokeSuspend(Unit.INSTANCE);
        }
    }

    public RemainingQuotaLoader(EditorViewModel session, Continuation k, int kind) {
        super(3, k);
        this.kind    = kind;
        this.session = session;
    }

    public final Object invokeSuspend(Object result) {
        EditorViewModel session = this.session;
        switch (kind) {
            case 0:
                Number num;
                CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                if (this.skipFetch) {
                    return null;
                }
                int min = this.minCount;
                String feature = session.getFeatureKey();
                RemoteConfig cfg = RemoteConfig.INSTANCE;
                // Kind 0 reads the limit through f_2.M; a null result means no limit is known.
                Number val = com.bumptech.glide.f_2.M(RemoteConfig.INSTANCE.config(), feature);
                if (val != null) {
                    // Example: a limit of 5 with minCount 3 gives 2, while minCount 7 gives
                    // max(-2, 0) = 0, so the result is never negative.
                    num = Integer.valueOf(Math.max(val.intValue() - min, 0));
                } else {
                    num = null;
                }
                return num;
            default:
                num = null;
                cs = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                if (this.skipFetch) {
                    return null;
                }
                min = this.minCount;
                feature = session.getFeatureKey();
                cfg = RemoteConfig.INSTANCE;
                // Kind 1 uses f_2.N instead; the subtraction and clamping match kind 0.
                val = com.bumptech.glide.f_2.N(RemoteConfig.INSTANCE.config(), feature);
                if (val != null) {
                    num = Integer.valueOf(Math.max(val.intValue() - min, 0));
                }
                return num;
        }
    }
}
