/*
 * A coroutine body that reads the entry called name from the view model's source through
 * StorageFiles.read and gives back whatever that call returns.
 */
package app.removeobj.ui;

public final class ReadSourceCoroutine extends Wb.SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String name;
    public final RemoveObjectViewModel viewModel;

    public ReadSourceCoroutine(kotlin.coroutines.Continuation completion, RemoveObjectViewModel viewModel, String name) {
        super(2, completion);
        this.name = name;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument, the scope, is ignored; the new instance keeps only name, viewModel
        // and the new completion.
        String currentName = name;
        return new ReadSourceCoroutine(completion, viewModel, currentName);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unlike the other lambdas beside it, invoke returns the invokeSuspend result instead of
        // Unit, so the caller receives the value that was read.
        return ((ReadSourceCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.CoroutineUtils.throwOnFailure(result);
        // viewModel.source is read when the body runs, not when the coroutine is built, so a
        // source changed in between is the one read.
        return storage.StorageFiles.read(viewModel.source, name);
    }
}
