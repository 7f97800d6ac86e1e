/*
 * Continuation frame for GaltaVikProcessor.renderAndSave, with L$0 typed for the processor and L$1
 * for a GPUImageFilterGroup. invokeSuspend stores the resume value, sets the sign bit of label and
 * re-enters renderAndSave with this frame.
 */
package app.editor.state;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import coroutines.BaseContinuation;

public final class ProcessCoroutine extends BaseContinuation {
    public GaltaVikProcessor L$0;
    public GPUImageFilterGroup L$1;
    public Object result;
    public int label;
    public final GaltaVikProcessor this$0;

    public ProcessCoroutine(GaltaVikProcessor galtaVikProcessor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = galtaVikProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renderAndSave(null, null, null, 0.0f, 0.0f, this);
    }
}
