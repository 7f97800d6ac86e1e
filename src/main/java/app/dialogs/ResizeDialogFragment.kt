/*
 * Collects a custom size through two text fields and keeps its submit view enabled only while both
 * fields validate. onCreateView requires eight child views, keeps five in the binding and makes
 * the dialog non-cancelable. onViewCreated disables the submit view, sets the info text, attaches
 * click handlers and four text watchers, and then loads state from a fragment-scoped view model.
 * updateSubmitState is static so that code holding only the fragment can recompute the submit
 * view's enabled flag from the current field text.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.arguments.createKeyWithDefault
import app.common.ViewUtils
import app.databinding.BackgroundItemBinding
import app.state.StateSources
import app.validation.SizeValidator
import com.facebook.appevents.o_2

class ResizeDialogFragment : DialogFragment() {
    companion object {
        // The submit button is enabled only when both size fields pass validation.
        fun updateSubmitState(fragment: ResizeDialogFragment) {
            // A new SizeValidator(2) is built on every call; each result is cast to Boolean, so a
            // non-Boolean result throws ClassCastException.
            val validator = SizeValidator(2)
            (fragment.binding.third as LinearLayout).isEnabled =
                validator.invoke((fragment.binding.fifth as EditText).text.toString()) as Boolean &&
                validator.invoke((fragment.binding.first as EditText).text.toString()) as Boolean
        }
    }

    /**
     * Public so that updateSubmitState can reach it; it must be assigned in onCreateView before
     * that method runs.
     */
    lateinit var binding: BackgroundItemBinding
    val trackingPrefix: String by createKeyWithDefault("RESIZE", null)

    /**
     * Created lazily with this fragment as the owner, so it lives as long as the fragment's
     * ViewModelStore; it is first touched in onViewCreated.
     */
    val viewModel: EditorPanelState by lazy { ViewModelProvider(this).get(EditorPanelState::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root must be a ConstraintLayout because of the cast when the binding is built.
        val view = inflater.inflate(2131558543, null, false)
        val editText = o_2.y(2131362307, view) as EditText?
        if (editText != null) {
            val textView1 = o_2.y(2131362308, view) as TextView?
            if (textView1 != null) {
                val textView2 = o_2.y(2131363150, view) as TextView?
                if (textView2 != null) {
                    val textView3 = o_2.y(2131363259, view) as TextView?
                    if (textView3 != null) {
                        val linearLayout = o_2.y(2131363353, view) as LinearLayout?
                        if (linearLayout != null) {
                            val textView4 = o_2.y(2131363358, view) as TextView?
                            if (textView4 != null) {
                                val editText2 = o_2.y(2131363456, view) as EditText?
                                if (editText2 != null) {
                                    val textView5 = o_2.y(2131363457, view) as TextView?
                                    if (textView5 != null) {
                                        // The binding's first to fifth views are editText,
                                        // textView2, linearLayout, textView4 and editText2;
                                        // textView1, textView3 and textView5 are only checked for
                                        // presence.
                                        binding = BackgroundItemBinding(view as ConstraintLayout, editText, textView2, linearLayout, textView4, editText2)
                                        // The dialog is not closed by a back press or an outside
                                        // touch, so it leaves only through an explicit dismiss.
                                        setCancelable(false)
                                        return binding.root as ConstraintLayout
                                    }
                                    // Each branch names the ID whose lookup returned null, so the
                                    // exception points at the first missing view in lookup order.
                                    val resourceName = view.getResources().getResourceName(2131363457)
                                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                }
                                val resourceName = view.getResources().getResourceName(2131363456)
                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                            }
                            val resourceName = view.getResources().getResourceName(2131363358)
                            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                        }
                        val resourceName = view.getResources().getResourceName(2131363353)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                    val resourceName = view.getResources().getResourceName(2131363259)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
                val resourceName = view.getResources().getResourceName(2131363150)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            val resourceName = view.getResources().getResourceName(2131362308)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val resourceName = view.getResources().getResourceName(2131362307)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onStart() {
        super.onStart()
        // The 32dp margin on each side is twice InfoDialogFragment's; for example, 1080 - 2 × 84 =
        // 912px when dpToPx(32f) returns 84.
        val width = resources.getDisplayMetrics().widthPixels - ViewUtils.dpToPx(32.0f) * 2
        val dialog = getDialog()
        dialog?.getWindow()?.setLayout(width, -2)
        getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.third as LinearLayout).setEnabled(false)
        (binding.second as TextView).setText(getString(2132017600, 100, 4032))
        // The fourth view gets CustomSizeClickHandler index 0 and the third (submit) view index 1.
        com.bumptech.glide.c_2.M(binding.fourth as TextView, CustomSizeClickHandler(this, 0))
        com.bumptech.glide.c_2.M(binding.third as LinearLayout, CustomSizeClickHandler(this, 1))
        (binding.fifth as EditText).addTextChangedListener(SplashNavigateState(this, 2))
        (binding.fifth as EditText).addTextChangedListener(SplashNavigateState(this, 0))
        (binding.first as EditText).addTextChangedListener(SplashNavigateState(this, 3))
        (binding.first as EditText).addTextChangedListener(SplashNavigateState(this, 1))
        // The first access to viewModel here creates it; load runs after all four watchers are
        // attached, so any field text it changes reaches them.
        StateSources.of(viewModel).load()
    }
}
