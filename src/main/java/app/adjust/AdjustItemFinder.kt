package app.adjust

import app.remove.premium.BaseFragment

/** The static form in which the fragments' event callback shows the untitled loading dialog. */
object AdjustItemFinder {
    /** Shows the host's loading dialog without a title; [cancelable] is the export event's flag. */
    @JvmStatic
    fun open(fragment: BaseFragment, cancelable: Boolean) {
        fragment.showLoadingDialog("", cancelable)
    }
}
