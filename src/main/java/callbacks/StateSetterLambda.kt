package callbacks

import androidx.compose.runtime.MutableState

/**
 * An image load's state callbacks on a card, all writing its loading flag: [variant] 7 (loading)
 * raises it, 8 (success) and 9 (error) clear it.
 */
class StateSetterLambda(
    @JvmField val loading: MutableState<Boolean>,
    @JvmField val variant: Int,
) : functions.ValueCallback2 {
    override fun invoke(state: Any?): Any? {
        loading.value = variant == 7
        return Unit
    }
}
