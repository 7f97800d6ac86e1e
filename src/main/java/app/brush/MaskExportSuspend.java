/*
 * Saves a bitmap as a temporary PNG for the view model. It returns the path of the image being
 * edited, paired with the path of the new file. Before the save, status is set to a fresh
 * ExportErrorEvent(0), and after it back to null, so observers of status see a non-null value
 * while the save runs.
 */
package app.brush;

import kotlin.Pair;
import kotlin.Unit;

import Wb.SuspendLambda;

import android.graphics.Bitmap;

import app.billing.ImageUtils;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import o6.l_2;

public final class MaskExportSuspend extends SuspendLambda implements Function2 {
    public final RemoveBgViewModel owner;

    public final Bitmap bitmap;

    public MaskExportSuspend(RemoveBgViewModel removeBgViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = removeBgViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaskExportSuspend(this.owner, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaskExportSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.z(obj);
        // The editing path is read before the save, so the pair reflects the editor state when the
        // export started.
        RemoveBgViewModel.resetStatus(this.owner);
        String editingBitmapPath = ((MainEditorUiModel) this.owner.editorState.getValue()).getEditingBitmapPath();
        RemoveBgViewModel removeBgViewModel = this.owner;
        String savedPath = ImageUtils.saveTempBitmapWithDefaults(removeBgViewModel.getBitmapHandler(), this.bitmap, Bitmap.CompressFormat.PNG, 2);
        RemoveBgViewModel.clearStatus(removeBgViewModel);
        // The first value is the editing path, which may be null; the second is whatever
        // saveTempBitmapWithDefaults returned.
        return new Pair(editingBitmapPath, savedPath);
    }
}
