package loading;

/** A loader, as the Google sign-in loader callbacks name it ({@link StartProcessingBlock} is one). */
public interface AdjustListener {
}
