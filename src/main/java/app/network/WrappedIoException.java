/*
 * Carries an IOException as an unchecked exception. cause stays fixed, while lastError starts
 * equal to it and may be replaced.
 */
package app.network;

import java.io.IOException;

public final class WrappedIoException extends RuntimeException {
    public final IOException cause;
    public IOException lastError;

    public WrappedIoException(IOException cause) {
        super(cause);

        this.cause = cause;
        this.lastError = cause;
    }
}
