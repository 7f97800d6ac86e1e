/*
 * Continuation frame for ImageEnhancer.processAdditionalFaces. Beside the int I$0, its seven L$
 * slots are typed for the enhancer, a Bitmap, a Map, two Collections, an Iterator and an
 * ArrayList. invokeSuspend saves the resume value, sets the sign bit of label and re-enters that
 * method with this frame.
 */
package app.editor.state;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import coroutines.BaseContinuation;

public final class MaskCoroutine extends BaseContinuation {
    public int I$0;
    public ImageEnhancer L$0;
    public Bitmap L$1;
    public Map L$2;
    public Collection L$3;
    public Iterator L$4;
    public ArrayList L$5;
    public Collection L$6;
    public Object result;
    public int label;
    public final ImageEnhancer this$0;

    public MaskCoroutine(ImageEnhancer imageEnhancer, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = imageEnhancer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processAdditionalFaces(null, null, null, 0, this);
    }
}
