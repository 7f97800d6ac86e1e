/*
 * invokeSuspend records the resumed value and sets the sign bit of label before calling
 * HairAiProcessor.transformImage again. A stored label of 2 therefore reads -2147483646 when
 * transformImage is entered.
 */
package app.editor.state;

import okhttp3.MultipartBody.Part;

import coroutines.BaseContinuation;

/**
 * Continuation frame for HairAiProcessor.transformImage; L$0 and L$1 keep the owner and Part
 * across suspension.
 */
public final class ExportCoroutine extends BaseContinuation {
    public HairAiProcessor L$0;
    public Part L$1;
    public Object result;
    public int label;
    public final HairAiProcessor this$0;

    public ExportCoroutine(HairAiProcessor hairAiProcessor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = hairAiProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HairAiProcessor.transformImage(this.this$0, null, null, this);
    }
}
