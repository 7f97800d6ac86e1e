/*
 * Coroutine body that builds a thumbnail for the video file at path and returns it, or null. The
 * path is captured at construction and copied into each instance that create makes. invoke builds
 * one and runs it immediately, and the body never suspends.
 */
package app.common;

import kotlin.Unit;

import Wb.SuspendLambda;

import android.media.ThumbnailUtils;

import o6.l_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VideoThumbnailLoader extends SuspendLambda implements Function2 {
    public final String path;

    public VideoThumbnailLoader(String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoThumbnailLoader(this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoThumbnailLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.z(obj);
        try {
            // Kind 1 is MediaStore's MINI_KIND. An exception and a null from the platform both end
            // as a null result.
            return ThumbnailUtils.createVideoThumbnail(this.path, 1);
        } catch (Exception unused) {
            return null;
        }
    }
}
