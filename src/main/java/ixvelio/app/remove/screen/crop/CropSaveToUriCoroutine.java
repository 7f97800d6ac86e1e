/*
 * Suspend block that writes a Bitmap to a temporary file through ImageUtils.saveTempBitmap and
 * returns a file Uri for it, or null. invoke builds a fresh copy tied to the same view model and
 * bitmap through create, then runs it at once; invokeSuspend does all the work in a single step
 * without suspending.
 */
package ixvelio.app.remove.screen.crop;

import app.billing.ImageUtils;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambdaBase;
import functions.BrushSizeCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.CoroutineUtils;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public final class CropSaveToUriCoroutine extends SuspendLambdaBase implements BrushSizeCallback {
    public final Bitmap $bitmap;
    public final CropViewModel this$0;

    public CropSaveToUriCoroutine(CropViewModel cropViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cropViewModel;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropSaveToUriCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropSaveToUriCoroutine(this.this$0, this.$bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uri uri;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        try {
            String path = ImageUtils.saveTempBitmap(this.this$0.imageUtils, this.$bitmap, null, 6);
            uri = path != null ? Uri.fromFile(new File(path)) : null;
        } catch (Exception e) {
            uri = null;
        }
        return uri;
    }
}
