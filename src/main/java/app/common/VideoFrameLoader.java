/*
 * Decodes one frame near the start of a video at a Uri and returns the Bitmap, or null when
 * anything fails. It can run as a coroutine body through invoke(scope, continuation). It can also
 * run directly through the no-argument invoke after the two-argument constructor, which passes a
 * null continuation. Each run creates its own MediaMetadataRetriever and releases it in finally.
 */
package app.common;

import kotlin.Unit;

import Wb.SuspendLambda;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

import o6.l_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Yf.c_2;

public final class VideoFrameLoader extends SuspendLambda implements Function2 {
    public final Context context;

    public final Uri uri;

    public VideoFrameLoader(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    /** The loader run outside a coroutine: [invoke] decodes the frame at once. */
    public VideoFrameLoader(Context context, Uri uri) {
        this(context, uri, null);
    }

    /** The frame (a Bitmap), or null; the body never suspends. */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoFrameLoader(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoFrameLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.z(obj);
        MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
        try {
            // Failures from setDataSource and getFrameAtTime are both caught below. The exception
            // is passed to c_2.a.f and the caller gets null.
            mediaMetadataRetriever2.setDataSource(this.context, this.uri);
            // Time 0 microseconds with option 2, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, which
            // picks the sync frame nearest the start. The call itself may also return null.
            return mediaMetadataRetriever2.getFrameAtTime(0, 2);
        } catch (Exception e) {
            c_2.a.f(e);
            return null;
        } finally {
            // release runs on every path, after the return value is computed. An IOException from
            // release replaces that result or the null.
            try {
                mediaMetadataRetriever2.release();
            } catch (IOException releaseError) {
                throw VideoFrameLoader.<RuntimeException>sneakyThrow(releaseError);
            }
        }
    }

    // release() declares IOException; it is passed on unchanged without being declared here.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
