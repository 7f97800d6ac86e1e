/*
 * Sheet dialog offering a premium purchase. On creation it initializes the PurchaseViewModel and
 * refreshes its plans. It then inflates a layout, checks the required child views one by one and
 * keeps them in a binding that exists only between onCreateView and onDestroyView. Once the view
 * exists it sets the title, wires click listeners, clips the animation view to an outline and
 * launches two state collectors. On every dismissal it reports under the result key premium_result
 * whether the current subscription is pro.
 */
package app.passport.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import app.remove.compose.SwitchLambda
import app.viewmodel.factories.LambdaDispatch
import app.viewmodel.factories.RoundOutlineProvider
import common.EditorCanvasBinding
import outline.FragmentOutlineProvider
import owner.ViewModelOwnerHolder
import result.FragmentResults
import scope.ContextRunner
import sheet.SheetDialog
import sheet.SheetDialogFragment
import support.LazyFactory
import text.SpanFormatter

class PremiumDialogFragment : SheetDialogFragment() {
    /**
     * Set only in onCreateView once every required view is found, and cleared in onDestroyView;
     * reading binding outside that window throws IllegalArgumentException from requireNotNull.
     */
    var _binding: EditorCanvasBinding? = null
    /**
     * Built on first access without synchronization (LazyThreadSafetyMode.NONE), so it should only
     * be read from the main thread, as the lifecycle callbacks here are.
     */
    val viewModelLazy: Lazy<*> =
        LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            LambdaDispatch(3, this, ViewModelOwnerHolder(this, 15)),
        )

    val binding: EditorCanvasBinding
        get() = requireNotNull(_binding)

    val viewModel: PurchaseViewModel
        get() = viewModelLazy.value as PurchaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than with the view, so initialize and then refreshPlans run once
        // per fragment instance and not again when the view is recreated.
        viewModel.initialize()
        viewModel.refreshPlans()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        SheetDialog(requireContext(), 2132082688)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Before each lookup below, id is set to that view's id. When a lookup fails, the
        // exception at the end therefore names the first missing view; for example, a missing
        // price view leaves id holding the price id.
        val root = inflater.inflate(2131558492, container, false)
        // Id of the view being looked up, reported if it is missing.
        var id = 2131361908
        val soloLifetimeButton = com.facebook.appevents.o_2.y(2131361908, root) as TextView?
        if (soloLifetimeButton != null) {
            id = 2131361953
            // This view is only checked for presence and is not kept in the binding.
            if (com.facebook.appevents.o_2.y(2131361953, root) as LinearLayout? != null) {
                id = 2131362028
                val currentPrice = com.facebook.appevents.o_2.y(2131362028, root) as TextView?
                if (currentPrice != null) {
                    id = 2131362063
                    val cross = com.facebook.appevents.o_2.y(2131362063, root) as ImageView?
                    if (cross != null) {
                        id = 2131362530
                        val videoView = com.facebook.appevents.o_2.y(2131362530, root) as LottieAnimationView?
                        if (videoView != null) {
                            id = 2131362906
                            val period = com.facebook.appevents.o_2.y(2131362906, root) as TextView?
                            if (period != null) {
                                id = 2131362956
                                val price = com.facebook.appevents.o_2.y(2131362956, root) as TextView?
                                if (price != null) {
                                    id = 2131363166
                                    // Also checked for presence only and left out of the binding.
                                    if (com.facebook.appevents.o_2.y(2131363166, root) as TextView? != null) {
                                        id = 2131363215
                                        val description = com.facebook.appevents.o_2.y(2131363215, root) as TextView?
                                        if (description != null) {
                                            id = 2131363259
                                            val title = com.facebook.appevents.o_2.y(2131363259, root) as TextView?
                                            if (title != null) {
                                                // The binding receives nine views: the root plus the
                                                // eight found views that are kept.
                                                _binding =
                                                    EditorCanvasBinding(
                                                        root as LinearLayout,
                                                        soloLifetimeButton,
                                                        currentPrice,
                                                        cross,
                                                        videoView,
                                                        period,
                                                        price,
                                                        description,
                                                        title,
                                                    )
                                                // Returns the root that was just inflated, now
                                                // reached through the binding.
                                                return binding.root as LinearLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup in the chain fails.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding the destroyed view, and any later
        // access to binding fails at once.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal. The bundle entry bundle_premium_result carries the
        // subscription's isPro as read by LazyFactory.isTrue, which also accepts the null that
        // results when there is no subscription.
        FragmentResults.setResult(
            com.bumptech.glide.c_2.j(
                Pair(
                    "bundle_premium_result",
                    LazyFactory.isTrue(viewModel.planState.value.subscription?.isPro),
                ),
            ),
            this,
            "premium_result",
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // ClickListener kinds 0, 1 and 2 tell the cross, description and price taps apart, all
        // bound to this fragment.
        with(binding) {
            (title as TextView).setText(
                SpanFormatter.format(requireContext(), getString(2132018527), getString(2132017199), 30f),
            )
            (cross as ImageView).setOnClickListener(
                ClickListener(this@PremiumDialogFragment, 0),
            )
            (description as TextView).setOnClickListener(ClickListener(this@PremiumDialogFragment, 1))
            (price as TextView).setOnClickListener(ClickListener(this@PremiumDialogFragment, 2))
            val animation: View = videoView as LottieAnimationView
            animation.clipToOutline = true
            // The videoView is clipped to its outline, and the FragmentOutlineProvider assigned
            // after this one is the provider in effect when drawing.
            animation.outlineProvider = RoundOutlineProvider(1)
            (videoView as LottieAnimationView).outlineProvider = FragmentOutlineProvider(this@PremiumDialogFragment, 1)
            (videoView as LottieAnimationView).clipToOutline = true
        }

        LazyFactory.attach(
            view,
            SwitchLambda(
                this@PremiumDialogFragment,
                21,
            ),
        )

        // The screen state and the dialog state are collected in separate coroutines, so each runs
        // independently of the other.
        ContextRunner.launch(
            this,
            ScreenStateCollector(this, null),
        )
        ContextRunner.launch(
            this,
            DialogStateCollector(this, null),
        )
    }
}
