package app.billing

/** The outcome of an editor AI task: finished ([SuccessResult]), running ([InProgressResult]) or failed ([ErrorResult]). */
abstract class EditorSelection
