package ixvelio.app.remove.screen.profilephoto

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.RemoteConfig
import app.remove.lambda.DispatchLambda
import app.remove.premium.BaseActivity
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import saveoptions.SaveOptionsDialogFragment

/**
 * Passport/ID photo maker, opened by the picker with the picked image as "uri": the backend makes
 * the passport photo from it ([ProfilePhotoViewModel.startProcessing]); the user picks a format
 * ([ProfilePhotoRatioModel] chips) and Save writes the photo on a white background at the format's
 * pixel size to the gallery ([ProfilePhotoLoader]) while the save options show.
 */
class ProfilePhotoActivity : BaseActivity() {
    /** Resolved through branch 10 of [DispatchLambda], in this activity's scope. */
    private val profilePhotoViewModel by lazy(LazyThreadSafetyMode.NONE, DispatchLambda(this, 10))

    override val viewModel: ProfilePhotoViewModel get() = profilePhotoViewModel as ProfilePhotoViewModel

    /** The formats offered; the first is chosen at start. */
    val ratios: List<ProfilePhotoConfig.ProfilePhotoRatio> by lazy { RemoteConfig.profilePhotoConfig().ratios.orEmpty() }
    var selectedRatio: ProfilePhotoConfig.ProfilePhotoRatio? = null
    lateinit var ratioList: EpoxyRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photoView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        ratioList = EpoxyRecyclerView(this).apply { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
        val save = Button(this).apply {
            setText(R.string.save_options_save)
            setOnClickListener { save() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(photoView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(ratioList)
            addView(save)
        })
        selectedRatio = ratios.firstOrNull()
        showRatios()
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Uri>("uri")?.let {
            viewModel.originUri = it
            viewModel.startProcessing()
        }
        lifecycleScope.launch { viewModel.cropResult.filterNotNull().collect { photoView.setImageURI(it.uri) } }
    }

    private fun showRatios() = ratioList.withModels {
        ratios.forEachIndexed { index, ratio ->
            ProfilePhotoRatioModel().apply {
                id(index.toLong())
                item = ratio
                assignedAttributes.set(0)
                itemSelected = ratio == selectedRatio
                clickListener = View.OnClickListener {
                    selectedRatio = ratio
                    ratioList.requestModelBuild()
                }
            }.addTo(this)
        }
    }

    /** Saves the photo in the chosen format; nothing happens before the passport photo is made. */
    fun save() {
        val ratio = selectedRatio ?: return
        if (viewModel.cropResult.value == null) return
        SaveOptionsDialogFragment().show(supportFragmentManager, SaveOptionsDialogFragment::class.java.simpleName)
        lifecycleScope.launch {
            ProfilePhotoLoader(viewModel, ProfilePhotoInfo("#FFFFFF", ratio, ProfilePhotoAlignment.TOP)).load()
        }
    }
}
