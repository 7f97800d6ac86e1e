package viewhost;

import functions.CallableRef;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A function reference the player surface (kotlin.jvm.internal.l_2.surfaceTypeContent) remembers:
 * the view constructor, or the Player call that attaches the view to or detaches it from the player.
 */
@SuppressWarnings("rawtypes")
public abstract class SurfaceRef extends FunctionReferenceImpl implements CallableRef {
    SurfaceRef(int arity, Class<?> owner, String name, String signature) {
        super(arity, owner, name, signature, 0);
    }
}
