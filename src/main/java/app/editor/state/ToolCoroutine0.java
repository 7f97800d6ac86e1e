/*
 * Continuation frame for SkyMaskEditor.fetchSkyMask. invokeSuspend keeps the resume value in
 * result, flags label with Integer.MIN_VALUE and calls the static method with the editor and this
 * frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class ToolCoroutine0 extends BaseContinuation {
    public Object result;
    public int label;
    public final SkyMaskEditor this$0;

    public ToolCoroutine0(SkyMaskEditor skyMaskEditor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = skyMaskEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SkyMaskEditor.fetchSkyMask(this.this$0, null, this);
    }
}
