package app.passport.ui2

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import app.remove.template.TemplateRepository
import common.DefaultValueHolder
import flow.FlowFactory
import flow.ReadOnlyStateFlow
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.network.model.CustomResult
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import lambdas.ContextLambda
import locale.LocaleUtils
import util.LazyFactory

/**
 * Screen state for country selection. It adds country and search-query flows to the subscription
 * state inherited from SubscriptionViewModel.
 */
class CountryViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi) {

    val _status = FlowFactory.mutableStateFlow(DefaultValueHolder.DEFAULT)
    val status = ReadOnlyStateFlow(_status)

    /**
     * The starting country is the SIM or network locale's country name in US English. If no locale
     * is found it is the empty string.
     */
    val _country = FlowFactory.mutableStateFlow(LocaleUtils.getSimOrNetworkLocale(context)?.getDisplayCountry(Locale.US) ?: "")
    val country = ReadOnlyStateFlow(_country)

    val _query = FlowFactory.mutableStateFlow("")
    val query = ReadOnlyStateFlow(_query)

    val countries = LazyFactory.create(ContextLambda(context, 11))

    /** The passport templates shown on the home screen; empty until they are loaded. */
    val mutableTemplates = MutableStateFlow<List<PassportTemplate>>(emptyList())
    val templates: StateFlow<List<PassportTemplate>> = mutableTemplates.asStateFlow()

    /** The country the templates are shown for (the same flow as [country]). */
    val selectedCountry: StateFlow<String> get() = country

    /** Whether the user holds a purchase; read lazily by the home top bar. */
    val premiumState: Lazy<Flow<Boolean>> = lazy { billingManager.purchasesFlow.map { !it.isNullOrEmpty() } }

    private val _type = MutableStateFlow("")

    /** The document type the templates are filtered by; empty shows every type. */
    val selectedType: StateFlow<String> = _type.asStateFlow()

    /**
     * The template category picked in the passport maker's category row (the same flow as
     * [selectedType]); picking the current category again stores an empty name, which shows every type.
     */
    val selectedCategory: MutableStateFlow<String> get() = _type

    /** Filters the templates by document [type]. */
    fun selectDocumentType(type: String) {
        _type.value = type
    }

    /** Where [TemplateLoadContinuation] loads the templates from. */
    val repository = TemplateRepository(galtaVikApi)

    /** A failed template load is reported like any other failed call. */
    suspend fun handleError(error: CustomResult.Error<*>) {
        sendCustomError(error)
    }

    /** Ends the loading state once a template load has finished, whatever its result. */
    fun onTemplatesLoaded() {
        setLoading(false)
    }

    /** Loads the passport templates (Remote Config's list, else the bundled one) into [templates]. */
    suspend fun loadTemplates() {
        mutableTemplates.value = TemplateRepository.fetchTemplates().data
    }

    fun selectCountry(country: String) {
        // Retry the compare-and-set until the new value is stored
        while (true) {
            val current = _country.value
            if (_country.compareAndSet(current, country)) break
        }
        // Choosing a country also clears the search query, so the list shows in full again.
        while (true) {
            val current = _query.value
            if (_query.compareAndSet(current, "")) break
        }
    }
}
