/*
 * Holds content for two different screens in one Function3, chosen by variant. With variant 0 it
 * calls CountrySheetComponents.SearchField and then l6.j_2.F with cached list content. With
 * variant 1 it runs a PaymentUrlEffect keyed on the payment URL and calls WebViewHolder. The
 * fields primary, secondary, callback, extra and state carry different objects in each case, and
 * invoke casts them back by variant. In each branch, objects handed to e0 are reused from H()
 * until a change check returns true or H() returns k.a.
 */
package app.passport.ui2

import E.n0_2
import W.o1_2
import android.content.Context
import androidx.compose.runtime.a0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.reflect.KFunction

/**
 * variant is always 0 or 1, since only the two constructors set it and every field is a val.
 * invoke sends any value but 0 to the second branch.
 */
class PassportSheetContent : Function3<Any, androidx.compose.runtime.o_2, Int, Unit> {
    @JvmField
    val variant: Int

    /**
     * The o1_2 sheet state for variant 0, and the UpdatePaymentViewModel for variant 1.
     */
    @JvmField
    val primary: Any

    /**
     * The countries list for variant 0, and the onPayment function for variant 1.
     */
    @JvmField
    val secondary: Any

    /**
     * onCountrySelected for variant 0, and onBack for variant 1, which casts it to () -> Unit.
     */
    @JvmField
    val callback: Function<*>

    /**
     * selectedCountry, which may be null, for variant 0, and onClose for variant 1.
     */
    @JvmField
    val extra: Any?

    @JvmField
    val state: a0_2<*>

    constructor(
        sheetState: o1_2,
        countries: List<*>,
        onCountrySelected: (String) -> Unit,
        selectedCountry: String?,
        searchText: a0_2<*>
    ) {
        variant = 0
        primary = sheetState
        secondary = countries
        callback = onCountrySelected
        extra = selectedCountry
        state = searchText
    }

    constructor(
        uiState: a0_2<*>,
        viewModel: account.UpdatePaymentViewModel,
        onPayment: () -> Unit,
        onBack: () -> Unit,
        onClose: () -> Unit
    ) {
        variant = 1
        state = uiState
        primary = viewModel
        secondary = onPayment
        callback = onBack
        extra = onClose
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: androidx.compose.runtime.o_2, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = o6.l_2.u(androidx.compose.foundation.layout.c_2.i(k0.m_2.a, 16f, 0f, 2))
                    val columnPolicy = E.y_2.a(E.k.c, k0.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g5.a_2.w(composer, modifier)
                    val nodeFactory = J0.k.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, columnPolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setCompositeKeyHash = J0.k.g
                    if (composer.O || composer.H() != compositeKeyHash) {
                        s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materializedModifier)
                    val searchState = state
                    val searchText = searchState.value as String
                    composer.T(1869460297)
                    var textAction = composer.H()
                    val empty = androidx.compose.runtime.k.a
                    // B3.StateUpdater(searchState, 6) is built only when H() returns k.a. No input
                    // is checked, so later calls reuse the first updater.
                    if (textAction == empty) {
                        textAction = B3.StateUpdater(searchState, 6)
                        composer.e0(textAction)
                    }
                    val onSearchTextChange = textAction as (String) -> Unit
                    composer.p(false)
                    CountrySheetComponents.SearchField(searchText, primary as o1_2, onSearchTextChange, composer, 384)
                    composer.T(1869463783)
                    val countries = secondary as List<*>
                    // The list content is rebuilt when the i check on countries or a g check on
                    // onCountrySelected or selectedCountry returns true. searchState is passed in
                    // but not checked.
                    val countriesChanged = composer.i(countries)
                    val onCountrySelected = callback as (String) -> Unit
                    val invalid = countriesChanged or composer.g(onCountrySelected)
                    val selectedCountry = extra as String?
                    val invalid2 = invalid or composer.g(selectedCountry)
                    var listContent = composer.H()
                    if (invalid2 || listContent == empty) {
                        listContent = Ie.MultiActionCallback(countries, searchState, onCountrySelected, selectedCountry)
                        composer.e0(listContent)
                    }
                    val content = listContent as Function1<*, *>
                    composer.p(false)
                    // l6.j_2.F receives only content and the composer. Every other argument is
                    // null or false.
                    l6.j_2.F(null, null, null, false, null, null, null, false, null, content, composer, 0)
                    composer.p(true)
                }
                return
            }

            else -> {
                // In variant 1 the scope must be an n0_2, and it is cast before the flags, so any
                // other scope throws.
                val paddingValues = scope as n0_2
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                // The skip needs 16 and 2 set and 1 clear in dirty. Example: changed = 16 with g
                // false gives 18, so x() decides, while changed = 0 gives 2 and always runs the
                // body.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val uiState = state
                    // uiState.value must be an UpdatePaymentState. Its paymentUrl becomes the key
                    // passed to v_2.f.
                    val paymentUrl = (uiState.value as account.UpdatePaymentState).paymentUrl
                    composer.T(-1850101134)
                    val stateChanged = composer.g(uiState) or composer.i(context)
                    val viewModel = primary as account.UpdatePaymentViewModel
                    val invalid = stateChanged or composer.i(viewModel)
                    var effect = composer.H()
                    val empty = androidx.compose.runtime.k.a
                    // The effect is rebuilt when the g check on uiState or the i checks on context
                    // or viewModel return true, or when H() returns k.a. It is built with a null
                    // last argument.
                    if (invalid || effect == empty) {
                        effect = account.PaymentUrlEffect(context, viewModel, uiState, null)
                        composer.e0(effect)
                    }
                    val effectBlock = effect as Function2<*, *, *>
                    composer.p(false)
                    // Restarts the effect whenever the payment URL changes
                    androidx.compose.runtime.v_2.f(composer, effectBlock, paymentUrl)
                    composer.T(-1850092852)
                    val viewModelChanged = composer.i(viewModel) or composer.i(context)
                    val onPayment = secondary as () -> Unit
                    val invalid2 = viewModelChanged or composer.g(onPayment)
                    var paymentAction = composer.H()
                    // ActionInvoker(viewModel, context, onPayment, 6) is rebuilt when the
                    // viewModel, context or onPayment checks return true, and it becomes
                    // WebViewHolder's first argument.
                    if (invalid2 || paymentAction == empty) {
                        paymentAction = Ie.ActionInvoker(viewModel, context, onPayment, 6)
                        composer.e0(paymentAction)
                    }
                    val startPaymentRequest = paymentAction as () -> Unit
                    composer.p(false)
                    composer.T(-1850085404)
                    val invalid3 = composer.i(viewModel)
                    var urlReference = composer.H()
                    if (invalid3 || urlReference == empty) {
                        // This bound reference to getUpdatePaymentUrl is cached until the
                        // viewModel check returns true. It is then cast to KFunction and to () ->
                        // Unit, so calling it runs getUpdatePaymentUrl on that viewModel.
                        urlReference = viewModel::getUpdatePaymentUrl
                        composer.e0(urlReference)
                    }
                    val getUrl = urlReference as KFunction<*>
                    composer.p(false)
                    val onUpdatePaymentUrl = getUrl as () -> Unit
                    val value = uiState.value as account.UpdatePaymentState
                    // The modifier is c_2.f applied to k0.m_2.a with the scope's padding values.
                    val modifier = androidx.compose.foundation.layout.c_2.f(k0.m_2.a, paddingValues)
                    val onClose = extra as () -> Unit
                    // The arguments are, in order, the start action, callback as the back action,
                    // onClose, the URL reference, the state value and the modifier. callback and
                    // extra hold () -> Unit only through the second constructor.
                    CountrySelectionSheetContentKt.WebViewHolder(
                        startPaymentRequest,
                        callback as () -> Unit,
                        onClose,
                        onUpdatePaymentUrl,
                        value,
                        modifier,
                        composer,
                        0
                    )
                }
                return
            }
        }
    }
}
