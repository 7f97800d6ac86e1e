package picker

import selection.ItemMarker
import selection.ProcessingResult
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

class LoadSelectedItemCoroutine(
    val activity: AssetPickerActivity
) {

    suspend fun run(str: ItemMarker) {
        if (str is ProcessingResult) {
            // Results are handled only after the permission check has finished
            rc.o0_2.p(I3.q_2(activity.viewModel.permissionResolved, 2))
        }
        val value = activity.pickerRouter
        val data = activity.intent.data
        // The item id comes from the deep link, else from the intent extra
        var x = data?.getQueryParameter("item_id")
        if (x == null) {
            x = activity.intent.getStringExtra("item_id")
        }
        value.handleResult(str, true, x)
    }
}
