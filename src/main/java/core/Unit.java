package core;

/**
 * kotlin.Unit under the name some Java callers use: {@link #INSTANCE} is the one Unit value
 * (kotlin.Unit is final, so this is a holder of it, not a subclass).
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
