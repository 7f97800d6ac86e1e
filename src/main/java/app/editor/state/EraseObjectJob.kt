package app.editor.state

/** The remove_object run EraseObjectUseCase.execute hands to withContext: [MaskBlendLambda]. */
typealias EraseObjectJob = MaskBlendLambda
