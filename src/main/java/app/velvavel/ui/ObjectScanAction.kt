package app.velvavel.ui

import android.graphics.Bitmap
import android.graphics.RectF
import imaging.BitmapUtils
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.ScanObjectResponse

/**
 * Loads a demo image and scan response for the given index off the current dispatcher, then
 * publishes the detected objects with masks.
 */
internal suspend fun ObjectScanAction(
    _ViewModel: EraseEditorViewModel,
    index: Int,
) {
    val imgRepo = _ViewModel.repository
    val  state  = _ViewModel.uiState

    /* ---------- step 1: get image ---------- */
    val bmp = oc.G_2.L(vc.d_2.b) {
        LoadDemoImageContinuation(imgRepo, index)
    } as Bitmap

    /* show image + start scanning */
    while (true) {
        val value = state.value
        if (state.j(value, value.copy(
                bitmap = bmp,
                isScanning = true
            ))) break
    }

    // Fixed two-second pause so the scanning state is visible before results arrive.
    oc.G_2.m(2_000)

    /* ---------- step 2: load scan response ---------- */
    val resp = oc.G_2.L(vc.d_2.b) {
        LoadScanResponseContinuation(imgRepo, index)
    } as ScanObjectResponse? ?: return

    /* masks are cut from the image currently held in the state */
    val bitmap = state.value.bitmap ?: return

    /* ---------- step 3: read objects and suggested ids ---------- */
    val objs           : List<DetectObjectModel> = resp.objects
    val   suggestions        = resp.suggestObjectIds ?: Rb.v_2.a

    // Set form of the suggested ids, used by the sorter for membership lookups.
    val suggestSet = Rb.n_2.L0(suggestions)
    /* ---------- step 4: sort objects ---------- */
    val processed: List<DetectObjectModel> =
        Rb.n_2.C0(DetectObjectFilter(), objs)
            .let { Rb.n_2.C0(DetectObjectSorter(0, suggestSet), it) }

    /* attach a mask image for each object's box */
    processed.forEach { obj ->

        val rect = RectF(
            obj.box[0], obj.box[1], obj.box[2], obj.box[3]
        )
        // Mutates each object in place, so the mask must be built before the list is published to
        // the state.
        obj.maskImageBase64 = BitmapUtils.createMaskBase64(bitmap, _ViewModel.maskScale, rect)

    }


    /* ---------- step 5: push UI state ---------- */
    while (true) {
        val value = state.value
        if (state.j(value, value.copy(
                detectedObjects     = processed,
                suggestedObjectIds  = resp.suggestObjectIds ?: Rb.v_2.a,
                isScanning          = false,
                showTooltip         = true
            ))) break
    }
}
