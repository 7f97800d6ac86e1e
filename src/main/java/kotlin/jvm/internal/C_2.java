package kotlin.jvm.internal;

/**
 * Kotlin's captured-variable box (Ref.ObjectRef, a final stdlib class) under its obfuscated name:
 * a lambda that reassigns a captured {@code var} reads and writes it through {@link #a}.
 */
public final class C_2 {
    /** The captured variable's current value (ObjectRef.element). */
    public Object a;
}
