/*
 * A coroutine body bound to a BackgroundGenerationViewModel that checks whether styles are loaded
 * before style generation starts. With no styles it shows DEFAULT_CONFIG. Otherwise it launches
 * StyleGenerationSuspendLambda as a separate coroutine in the ViewModel's scope and finishes
 * without waiting for it. create makes a fresh copy bound to the same ViewModel, and invoke runs
 * that copy.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Wb.SuspendLambdaBase;

import androidx.lifecycle.ViewModelKt;

import functions.BrushSizeCallback;

import java.util.List;

import o6.CoroutineUtils;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class EnsureStylesSuspendLambda extends SuspendLambdaBase implements BrushSizeCallback {
    public final BackgroundGenerationViewModel this$0;

    public EnsureStylesSuspendLambda(BackgroundGenerationViewModel backgroundGenerationViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = backgroundGenerationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EnsureStylesSuspendLambda(this.this$0, continuation);
    }

    /**
     * invoke discards invokeSuspend's return and gives Unit. This is sound because the body never
     * suspends, so the copy finishes inside this call.
     */
    @Override // functions.BrushSizeCallback
    public final Object invoke(Object obj, Object obj2) {
        EnsureStylesSuspendLambda ensureStylesSuspendLambda = (EnsureStylesSuspendLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ensureStylesSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through CoroutineUtils.throwOnFailure before the styles are read.
        CoroutineUtils.throwOnFailure(obj);
        BackgroundGenerationViewModel backgroundGenerationViewModel = this.this$0;
        List list = (List) backgroundGenerationViewModel.styles.getValue();
        // A null list and an empty list lead to the same dialog.
        if (list == null || list.isEmpty()) {
            backgroundGenerationViewModel.showDialog(BackgroundGenerationDialogConfig.DEFAULT_CONFIG);
        } else {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(backgroundGenerationViewModel), null, null, new StyleGenerationSuspendLambda(backgroundGenerationViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
