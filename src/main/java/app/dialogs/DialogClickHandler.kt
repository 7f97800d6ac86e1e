package app.dialogs

import app.callbacks.ValueCallback2
import app.results.FragmentResults

// Action 0 closes the dialog; any other action reports a result to MelvoVanHomeDialogFragment and closes it.
class DialogClickHandler(
  private val fragment: InfoDialogFragment,
  private val action: Int,
) : ValueCallback2 {

  /**
   * Always returns Unit and dismisses in both branches.
   */
  public override operator fun invoke(args: Any?): Any {
    when (action) {
      0 -> {
        fragment.dismiss()
      }
      else -> {
        // The result is delivered before dismissal, while the fragment is still attached, so the
        // listener under this key receives "data" = true.
        val bundle = com.bumptech.glide.c_2.j("data" to true)
        FragmentResults.deliver(bundle, fragment, "MelvoVanHomeDialogFragment")
        fragment.dismiss()
      }
    }
    return kotlin.Unit
  }
}
