package functions;

import kotlin.reflect.KFunction;

/**
 * A function reference (Kotlin's KFunction) as a Java type: the remembered view factories and touch handlers of the
 * embedded view host in kotlin.jvm.internal.l_2 are references like this.
 */
public interface CallableRef<R> extends KFunction<R> {
}
