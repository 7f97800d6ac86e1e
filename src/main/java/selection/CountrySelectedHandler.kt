package selection

import androidx.compose.runtime.MutableState
import app.passport.ui2.CountryViewModel

/** Country picker result: selects the country on the view model and hides the picker. */
class CountrySelectedHandler(
    @JvmField val kind: Int,
    @JvmField val viewModel: CountryViewModel,
    @JvmField val pickerVisible: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(country: String) {
        viewModel.selectCountry(country)
        pickerVisible.value = false
    }
}
