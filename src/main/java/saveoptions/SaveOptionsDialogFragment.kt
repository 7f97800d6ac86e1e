/*
 * Shows the save options as a fully expanded bottom sheet that hosts Compose content inside a
 * bound layout, and keeps a price line in step with the view model's UI state. onCreate copies the
 * "template" argument into the state before any view exists. onCreateView inflates the binding,
 * attaches the Compose content and logs a launch event. onViewCreated wires the close and save
 * buttons and starts collecting the state. The binding exists only between onCreateView and
 * onDestroyView.
 */
package saveoptions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.model2.BillingPlan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.wrapper.RemoveObjectBinding
import extensions.launchWithViewLifecycle
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import app.util.formatRelativeTime

class SaveOptionsDialogFragment : BottomSheetDialogFragment() {
    private var _binding: RemoveObjectBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    val viewModel: SaveOptionsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments or no template under that key, and the null is
        // still written into the state.
        val template = arguments?.getParcelable<PassportTemplate>("template")
        viewModel.uiState.update { it.copy(template = template) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialogTheme)
        bottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet fully down to hidden also dismisses the dialog.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) bottomSheetDialog.dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RemoveObjectBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the binding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SaveOptionsContent(this@SaveOptionsDialogFragment) }
        }
        val bundle = Bundle()
        Firebase.analytics.logEvent("PASSPORT_MAKER_SAVE_OPTION_LAUNCH", bundle)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener {
            // showNow commits the confirmation sheet right away, before this sheet dismisses
            // itself.
            SaveConfirmationBottomSheet.newInstance().showNow(parentFragmentManager, SaveConfirmationBottomSheet::class.java.simpleName)
            dismiss()
        }

        launchWithViewLifecycle {
            // collectLatest cancels any unfinished block when a newer state arrives, so the text
            // always reflects the latest plan and option.
            viewModel.uiState.collectLatest { state ->
                binding.priceText.text = getPlanPriceText(state.billingPlan, state.selectedOption) ?: ""
            }
        }
    }

    /**
     * Returns null when no plan is loaded, and the caller shows that as empty text. FREE always
     * shows the watermark subtitle. For PRO, a one-time purchase shows its formatted price in the
     * postfix string. A plan with a trial shows the trial period with the price and the product
     * name capitalised by the default locale. Any other plan shows "price / period", for example
     * "4.99 / <period>". When the period text is empty, the product name stands in for it.
     */
    private fun getPlanPriceText(billingPlan: BillingPlan?, option: SaveOption): String? {
        billingPlan ?: return null

        if (option == SaveOption.FREE) {
            return getString(R.string.dialog_watch_ad_subtitle_download_with_watermark)
        }

        return when {
            billingPlan.isOneTimePurchase -> getString(R.string.pdf_price_postfix, billingPlan.formattedPrice)
            billingPlan.hasFreeTrial() -> {
                val period = formatRelativeTime(resources, billingPlan.trialBillingPeriod)
                val price = billingPlan.priceText
                val model = billingPlan.productName.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                getString(R.string.paywall_trial_config, period, "$price $model")
            }
            else -> {
                val period = formatRelativeTime(resources, billingPlan.billingPeriod)
                    .ifEmpty { billingPlan.productName }
                "${billingPlan.formattedPrice} / $period"
            }
        }
    }
}
