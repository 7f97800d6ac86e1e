/*
 * Builds the GPU image view's filter from two optional sources: the current adjustments, turned
 * into a filter group, and the selected LUT, whose bitmap is loaded from its URL into adHelper
 * with the chosen intensity. The view then gets either source alone, both grouped, or null.
 */
package app.editor

import adjust.hasAdjustments
import adjust.toFilterGroup
import android.net.Uri
import imaging.loadBitmap
import gpufilter.FilterGroup
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal suspend fun MainEditorActivity.applyLutFilterCoroutine() {
    var oldAddFIlter :FilterGroup? =null
    val oldFilterList = viewModel.adjustItems.items.value
    if (oldFilterList.hasAdjustments()){
        oldAddFIlter = oldFilterList.toFilterGroup()
    }

    val mFilter = viewModel.editorState.value.filterSelection
    val lutItem = mFilter?.filterItem
    if (mFilter != null && lutItem != null) {
        val bitmap = loadBitmap(
            this@applyLutFilterCoroutine,
            Uri.parse(lutItem.lutUrl)
        )
        adHelper.setBitmap(bitmap)
        // filterValue is divided by 100 as a float, so a value of 75 gives an intensity of 0.75.
        adHelper.intensity = mFilter.filterValue.toFloat() / 100
        adHelper.setIntensity(adHelper.intensity, adHelper.opacity)
    }
    // Combine the LUT filter with the current adjustment group when both exist
    val finalFilter = if (oldAddFIlter!=null&&lutItem != null){
            // adHelper is listed before the adjustment group inside the combined FilterGroup.
            FilterGroup(listOf( adHelper,oldAddFIlter))
    }else if(oldAddFIlter==null&&lutItem != null){
        adHelper
    }else if(oldAddFIlter != null&&lutItem == null){
        oldAddFIlter
    } else{
        null
    }
    binding.gpuImageView.setGpuImageFilter(finalFilter)
}
