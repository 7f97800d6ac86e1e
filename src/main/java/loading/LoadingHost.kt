package loading

/** Something that can show the shared loading dialog, optionally titled. */
interface LoadingHost {
    fun showLoadingDialog(withTitle: String, showTitle: Boolean)
}
