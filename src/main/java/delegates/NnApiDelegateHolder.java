/*
 * Wraps an NNAPI delegate implementation behind the Delegate interface. getNativeHandle reads from
 * the implementation once one is attached, and throws until then and again after close. close
 * marks the holder closed, closes the implementation and drops the reference, so a second close
 * does nothing more.
 */
package delegates;

import adjust.EditorAdjustHandler;

import java.io.IOException;

import org.tensorflow.lite.Delegate;
import org.tensorflow.lite.nnapi.NnApiDelegateImpl;

/** Manages the NNAPI delegate implementation. */
public final class NnApiDelegateHolder implements Delegate, AutoCloseable {
	public EditorAdjustHandler interpreterRef;
	public NnApiDelegateImpl delegate;
	public boolean closed;

	@Override
	public long getNativeHandle() {
		// The closed flag only selects the message: a null delegate means either nothing was
		// attached yet or close already ran.
		if (delegate == null) {
			throw new IllegalStateException(
					closed
							? "Should not access delegate after delegate has been closed."
							: "Should not access delegate before interpreter has been constructed.");
		}
		return delegate.a;
	}

	@Override
	public void close() throws IOException {
		closed = true;
		if (delegate != null) {
			delegate.close();
			delegate = null;
		}
	}
}
