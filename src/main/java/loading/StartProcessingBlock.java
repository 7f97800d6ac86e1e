package loading;

import android.content.Context;

/** AndroidX's AsyncTaskLoader, under the name the Google sign-in loader extends. */
public abstract class StartProcessingBlock extends androidx.loader.content.AsyncTaskLoader<Object> implements AdjustListener {
    public StartProcessingBlock(Context context) {
        super(context);
    }
}
