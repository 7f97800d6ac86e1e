/*
 * Suspend block that starts loading one album's images. When run in a coroutine scope, it launches
 * an AlbumImagesCoroutine for the stored view model and album and keeps the returned Job in the
 * view model's loadJob. It does not suspend itself and returns Unit right after the launch.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import app.model2.SnapAlbum;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.SuspendLambdaBase;

import functions.BrushSizeCallback;

import results.CoroutineUtils;

import jobs.CoroutineLauncher;
import jobs.CoroutineScopeHolder;

public final class GalleryLoadCoroutine extends SuspendLambdaBase implements BrushSizeCallback {
    public Object scope;
    public final GalleryAlbumViewModel viewModel;
    public final SnapAlbum source;

    public GalleryLoadCoroutine(GalleryAlbumViewModel viewModel, SnapAlbum snapAlbum, Continuation continuation) {
        // 2 is the block's arity: the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.source = snapAlbum;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create returns a fresh instance bound to the given continuation. It carries the
        // same view model and album and keeps the scope for invokeSuspend.
        GalleryLoadCoroutine galleryLoadCoroutine = new GalleryLoadCoroutine(this.viewModel, this.source, continuation);
        galleryLoadCoroutine.scope = obj;
        return galleryLoadCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        GalleryLoadCoroutine galleryLoadCoroutine = (GalleryLoadCoroutine) create((CoroutineScopeHolder) coroutineScopeHolder, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body once on the new instance and returns Unit.
        galleryLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through throwOnFailure before any work is done.
        CoroutineUtils.throwOnFailure(obj);
        CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) this.scope;
        GalleryAlbumViewModel galleryAlbumViewModel = this.viewModel;
        SnapAlbum snapAlbum = this.source;
        // The new Job replaces any earlier value of loadJob.
        galleryAlbumViewModel.loadJob = CoroutineLauncher.launch(coroutineScope, null, null, new AlbumImagesCoroutine(galleryAlbumViewModel, snapAlbum, null), 3);
        return Unit.INSTANCE;
    }
}
