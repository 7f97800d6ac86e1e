package checks;

/** The failed precondition of Compose's layout code (requirePrecondition): an IllegalArgumentException with the message. */
public final class Requirements {
    private Requirements() {
    }

    /** Throws IllegalArgumentException([message]). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
