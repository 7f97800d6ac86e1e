package app.remove.premium

import androidx.fragment.app.DialogFragment
import app.passport.ui.PremiumDialogFragment

/** The premium dialog shown for a [EditorViewModel.dialogRequests] emission. */
fun EditorViewModel.createDialog(): DialogFragment = PremiumDialogFragment()
