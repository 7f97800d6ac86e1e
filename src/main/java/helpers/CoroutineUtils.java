package helpers;

/** Kotlin's Result helpers under this package's name: the same as results.CoroutineUtils. */
public final class CoroutineUtils extends results.CoroutineUtils {
}
