/*
 * invokeSuspend keeps the resume value in result and sets the sign bit of label before re-entering
 * applyGaltaVik with this frame. PassportPhotoCoroutine is the other shown caller of
 * applyGaltaVik, passing itself as the continuation.
 */
package app.editor.state;

import android.net.Uri;

import ixvelio.app.remove.network.model.CustomResult;

import coroutines.BaseContinuation;

/**
 * Continuation frame for GaltaVikProcessor.applyGaltaVik; it saves the owner, Uri and Success result
 * across suspension.
 */
public final class ResultCoroutine extends BaseContinuation {
    public GaltaVikProcessor L$0;
    public Uri L$1;
    public CustomResult.Success L$2;
    public Object result;
    public int label;
    public final GaltaVikProcessor this$0;

    public ResultCoroutine(GaltaVikProcessor galtaVikProcessor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = galtaVikProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GaltaVikProcessor.applyGaltaVik(this.this$0, null, this);
    }
}
