package app.remove.premium

import androidx.core.os.bundleOf
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import saveoptions.SaveOptionsDialogFragment

/** [BaseActivity.showEmptyLoading] under the import the passport editor's save names. */
fun BaseActivity.showEmptyLoading() = showLoading("")

/**
 * A finished save: the save options sheet shows for the saved [result] and the screen's passport
 * template ("KEY_TEMPLATE"). The sheet's own buttons lead on (its Pro option to the plans), so
 * [onPremiumSuccess] and [onContinue] are not called from here.
 */
@Suppress("DEPRECATION", "UNUSED_PARAMETER")
fun BaseActivity.showSaveImageResult(
    result: SaveImageResult,
    onPremiumSuccess: () -> Unit,
    onContinue: () -> Unit,
) {
    val sheet = SaveOptionsDialogFragment()
    sheet.arguments = bundleOf(
        "template" to intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE"),
        "save_result" to result,
    )
    sheet.show(supportFragmentManager, SaveOptionsDialogFragment::class.java.simpleName)
}
