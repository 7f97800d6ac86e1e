/*
 * Continuation frame for SkyMaskEditor.blendWithBackground. Its F$, I$ and L$ fields are typed
 * slots for two floats, an int, the editor and two Bitmaps, and invokeSuspend re-enters the static
 * method with this frame.
 */
package app.editor.state;

import android.graphics.Bitmap;

import coroutines.BaseContinuation;

public final class BitmapCoroutine extends BaseContinuation {
    public float F$0;
    public float F$1;
    public int I$0;
    public SkyMaskEditor L$0;
    public Bitmap L$1;
    public Bitmap L$2;
    public Object result;
    public int label;
    public final SkyMaskEditor this$0;

    public BitmapCoroutine(SkyMaskEditor skyMaskEditor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = skyMaskEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SkyMaskEditor.blendWithBackground(this.this$0, null, null, this);
    }
}
