package selection

import androidx.compose.runtime.MutableState
import callbacks.ValueCallback2

/**
 * The country list sheet's selection handler in the home country picker ([variant] 1): a picked
 * country becomes the selection, and the sheet closes either way (null means it was dismissed
 * without a pick, which keeps the previous selection).
 */
class SelectCountryLambda(
    @JvmField val selectedCountry: MutableState<Any?>,
    @JvmField val sheetVisible: MutableState<Any?>,
    @JvmField val variant: Int,
) : ValueCallback2 {
    override fun invoke(country: Any?): Any? {
        if (country is String && country.isNotEmpty()) {
            selectedCountry.value = country
        }
        sheetVisible.value = false
        return Unit
    }
}
