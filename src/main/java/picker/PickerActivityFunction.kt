package picker

import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

/**
 * The picker screen's bound references to its activity's actions (ActionDispatcher kinds 18 to
 * 20): 18 startCamera, 19 updateMediaPermission, 20 onCreateClick.
 */
class PickerActivityFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val actionId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kc.e_2 {

    override fun invoke(): Any {
        val activity = boundReceiver as AssetPickerActivity
        when (actionId) {
            18 -> activity.startCamera()
            19 -> activity.updateMediaPermission()
            else -> activity.onCreateClick()
        }
        return Unit
    }
}
