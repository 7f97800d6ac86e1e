/*
 * A coroutine body that saves an edited bitmap. It first sets selectionState to an
 * ExportErrorEvent(0) and writes the bitmap to a temporary PNG. It then publishes the editing path
 * paired with the saved path through maskState, recycles the bitmap and clears selectionState.
 * create makes a fresh instance with the same view model and bitmap for each run, and invoke
 * builds one and runs it at once; the body never suspends.
 */
package editor;

import kotlin.Unit;

import kotlin.Pair;

import suspending.SuspendLambdaBase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.graphics.Bitmap;

import app.brush.MainEditorUiModel;

import functions.BrushSizeCallback;

import results.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import state.MutableState;

import app.billing.ImageUtils;

import events.ExportErrorEvent;

public final class SaveResultContinuation extends SuspendLambdaBase implements BrushSizeCallback {
    public final EditorViewModel viewModel;
    public final Bitmap bitmap;

    public SaveResultContinuation(EditorViewModel viewModel, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new SaveResultContinuation(this.viewModel, this.bitmap, completion);
    }


    @Override
    public final Object invoke(Object object, Object completion) {
        // Runs the body directly and returns Unit whatever the body returns.
        SaveResultContinuation continuation = (SaveResultContinuation) this.create((CoroutineScope) object, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, the error is rethrown before any
        // state changes.
        CoroutineUtils.throwOnFailure(object);
        EditorViewModel viewModel = this.viewModel;
        MutableState selectionState;
        Object current;
        // The compare-and-set loop re-reads and retries until the swap succeeds. The new value
        // does not depend on the old one, so in effect this is an unconditional set.
        do {
            selectionState = viewModel.selectionState;
            current = selectionState.getValue();
        } while (!selectionState.compareAndSet(current, new ExportErrorEvent(0)));
        String bitmapPath = ((MainEditorUiModel) viewModel.editorState.getValue()).getEditingBitmapPath();
        // The returned path becomes the second half of the pair published through maskState.
        String savedPath = ImageUtils.saveTempBitmapWithDefaults(viewModel.getBitmapHandler(), this.bitmap, Bitmap.CompressFormat.PNG, 2);
        MutableState maskState;
        do {
            maskState = viewModel.maskState;
            current = maskState.getValue();
        } while (!maskState.compareAndSet(current, new Pair(bitmapPath, savedPath)));
        // The bitmap is recycled once it is saved, so the caller must not draw or reuse it
        // afterwards.
        this.bitmap.recycle();
        do {
            current = selectionState.getValue();
        } while (!selectionState.compareAndSet(current, null));
        return Unit.INSTANCE;
    }
}
