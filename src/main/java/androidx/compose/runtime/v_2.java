package androidx.compose.runtime;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime top-level functions under their obfuscated names, in their compiled form
 * (composables take the composer and its change flags).
 */
public final class v_2 {

    private v_2() {
    }

    /** Updater.set: applies {@code block} to the current node when {@code value} is new. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void A(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** CompositionLocalProvider(values, content): the content with the values provided. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed & 0x70);
    }

    /** updateChangedFlags: the change flags a restarted group passes on. */
    public static int C(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf with the structural-equality policy. */
    public static <T> MutableState<T> w(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** mutableFloatStateOf. */
    public static MutableFloatState s(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** LaunchedEffect(key) { block }. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key) { effect }. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** The coroutine scope rememberCoroutineScope keeps, bound to the composition. */
    public static CoroutineScope m(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** StateFlow.collectAsState(). */
    public static <T> State<T> l(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }

    /** Flow.collectAsState(initial, context). */
    public static <T extends R, R> State<R> k(Flow<? extends T> flow, R initial,
            kotlin.coroutines.CoroutineContext context, Composer composer, int changed, int defaults) {
        kotlin.coroutines.CoroutineContext given = context != null ? context : EmptyCoroutineContext.INSTANCE;
        return SnapshotStateKt.collectAsState(flow, initial, given, composer, changed, defaults & ~2);
    }

    /** snapshotFlow { block }. */
    public static <T> Flow<T> B(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** rememberUpdatedState(value). */
    public static <T> State<T> z(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** rememberCompositionContext: the parent context a sub-composition (a popup) inherits locals from. */
    public static CompositionContext y(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** SideEffect { effect }: runs after every successful composition. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void i(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
