package dc;

/**
 * A no-argument callback under the shrunk name the background generation screen's actions
 * implement: Kotlin's Function0, raw, so that an action returning any value can stand where a
 * `() -> Unit` is taken.
 */
@SuppressWarnings("rawtypes")
public interface ActionCallback extends kotlin.jvm.functions.Function0 {
}
