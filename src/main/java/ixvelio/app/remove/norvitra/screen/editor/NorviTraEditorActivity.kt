/*
 * Runs the passport-photo editor screen. It reads a PassportTemplate and a photo URI from the
 * launching intent, sizes the frame to the template's ratio, and shows the photo over a second
 * image layer that can be moved separately. Two list controllers share one RecyclerView and are
 * swapped by the two tabs, while flows from NorviTraEditorViewModel push drawables, colors and
 * list data into the views. buildEditResult snapshots both selections and both layer transforms,
 * and onBackPressed checks that snapshot against the view model's saved states before leaving.
 */
package ixvelio.app.remove.norvitra.screen.editor

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.remove.premium.BaseActivity
import coil.load
import com.bumptech.glide.c_2
import com.bytedance.sdk.component.adexpress.pf.JP.PspCHPWC
import com.google.android.material.tabs.TabLayout
import databinding.MenuTabPassportPhotoBinding
import app.editor.bindings.NorviTraEditorBinding
import extensions.launchInLifecycle
import extensions.readTransformInfo
import app.gesture.ViewTouchHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import passporteditor.EditorTouchCallback
import app.norvitra.editor.NorviTraEditorState
import app.norvitra.editor.SavePassportContinuation
import app.norvitra.editor.NorviTraEditorViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import systemui.ProcessSuspendBlock
import tracking.AnalyticsHolder

class NorviTraEditorActivity : BaseActivity() {

    override val viewModel: NorviTraEditorViewModel by viewModel()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must be first touched on the main
     * thread; setContentView in onCreate is its first use.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { NorviTraEditorBinding.inflate(layoutInflater) }

    private val sheet by lazy {
        Any()
    }

    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AnalyticsUtil(this, application)
    }

    private val backdropController by lazy {
        BackdropController()
    }

    private val clothController by lazy {
        ClothController()
    }

    /**
     * Pairs each controller's current selection with the transform read from each image layer.
     * onBackPressed compares the result for equality with viewModel.savedStates, so any change to
     * a selection or to a layer's position counts as unsaved.
     */
    fun buildEditResult(): NorviTraEditorState {
        return NorviTraEditorState(
            lorvaRa = backdropController.selectedItem,
            background = clothController.selectedItem,
            profileTransformInfo = binding.bgFront.readTransformInfo(),
            clothTransformInfo = binding.bgBack.readTransformInfo(),
        )
    }

    fun getTemplate(): PassportTemplate {
        // The non-null assertion means the launching intent must carry a PassportTemplate under
        // KEY_TEMPLATE, or this throws NullPointerException; the extra is read again on every
        // call.
        return intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProcessSuspendBlock.setStatusBarColor(this, 2131099817, true)
        setContentView(binding.root)
        val template = getTemplate()
        // Set the frame's aspect ratio from the template
        binding.hgTemplate.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A template with width 35 and height 45 gives the ratio string "35:45", so the frame
            // keeps that proportion at whatever width its constraints give it.
            dimensionRatio = "${template.width}:${template.height}"
        }
        // Set image source
        binding.bgFront.load(intent?.data)
        // Seeding photoUri with the intent's URI lets the photoUri collector below tell the
        // original from an enhanced copy and skip reloading the same image.
        viewModel.photoUri.value = intent?.data

        AnalyticsHolder.firebaseAnalytics.logEvent("PASSPORT_MAKER_EDITOR_LAUNCH", Bundle())
    }

    override fun onInitUi() {

        binding.tabLayoutBackgroundEdit.getTabAt(0)?.apply {
            val title = getString(R.string.title_background)
            customView = MenuTabPassportPhotoBinding.inflate(LayoutInflater.from(this@NorviTraEditorActivity)).root
                .also { view ->
                    view.text = title
                }
        }
        binding.tabLayoutBackgroundEdit.getTabAt(1)?.apply {
            val title = getString(R.string.title_cloth)
            customView = MenuTabPassportPhotoBinding.inflate(LayoutInflater.from(this@NorviTraEditorActivity)).root
                .also { view ->
                    view.text = title
                }
        }

        binding.tabLayoutBackgroundEdit.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        binding.rvAssets.adapter = backdropController.adapter
                    }
                    1 -> {
                        binding.rvAssets.adapter = clothController.adapter
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // If tab 0 is already selected, select() reports a reselection, which this listener
        // ignores, so setController below attaches the backdrop list directly.
        binding.tabLayoutBackgroundEdit.getTabAt(0)?.select()

        binding.rvAssets.setController(backdropController)

        binding.bgFront.setOnTouchListener(
            ViewTouchHandler(this, EditorTouchCallback())
        )
        binding.bgBack.setOnTouchListener(
            ViewTouchHandler(this, EditorTouchCallback())
        )

        binding.rvAssets.setItemSpacingDp(8)

        binding.tvDocType.text = getTemplate().documentType
        binding.tvSize.text = getTemplate().sizeText

        c_2.M(binding.ivClose) {
            onBackPressedDispatcher.onBackPressed()
        }

        c_2.M(binding.ivSave) {
            onCompleteClicked()
        }

        c_2.M(binding.ivEnhance) {
            viewModel.onEnhanceClicked()
        }
    }

    override fun onInitState() {
        // A new drawable resets any horizontal flip left on the back view.
        viewModel.clothDrawable.launchInLifecycle(this) {
            binding.bgBack.setImageDrawable(it)
            binding.bgBack.rotationY = 0f
        }

        viewModel.clothResources.launchInLifecycle(this) {
            // clothResources feeds the backdrop controller, which also selects the first entry; an
            // empty list keeps the previous selection.
            backdropController.setDataAndAutoSelect(it)
        }
        viewModel.clothColors.launchInLifecycle(this) {
            clothController.items = it
        }
        // The enhance button replaces the photo with its enhanced copy.
        viewModel.photoUri.launchInLifecycle(this) {
            if (it != null && it != intent?.data) binding.bgFront.load(it)
        }
        viewModel.bgColor.launchInLifecycle(this) {
            binding.rlContainer.background = ColorDrawable(it)
        }
        viewModel.savePassportEvent.launchInLifecycle(this) {
            // The save flow ends here. The OK path of the leave dialog only starts the save and
            // relies on this event to close the screen.
            finish()
        }
    }

    fun onCompleteClicked() {
        lifecycleScope.launch {
            SavePassportContinuation(this@NorviTraEditorActivity).run()
        }
    }

    override fun navigateHome() {
        // Opens the home screen with a false boolean extra, then finishes this editor.
        startActivity(Intent(this, NorviTraHomeComposeActivity::class.java)
            .putExtra(PspCHPWC.KScR, false)
        )
        finish()
    }

    override fun onBackPressed() {

        AnalyticsHolder.firebaseAnalytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_BACK", Bundle())

        val currentState = buildEditResult()
        // If the snapshot equals a saved state, the screen closes at once. Otherwise a dialog
        // offers to save, which finishes later through savePassportEvent, or to exit without
        // saving. super.onBackPressed is not called, so leaving happens only through finish.
        if (!viewModel.savedStates.contains(currentState)) {


            val okText = getString(R.string.btn_save_as_new_passport_photo)
            val cancelText = getString(R.string.btn_sure_exit)
            showConfirmDialog(
                title = getString(R.string.title_want_to_leave),
                message = getString(R.string.message_dont_save_photo_before_exit),
                cancelText = cancelText,
                okText = okText,
                onOKCallback = { onCompleteClicked() },
                onCancelCallback = { finish() }
            )

        } else {
            finish()
        }
    }


}
