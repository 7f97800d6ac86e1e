package ixvelio.app.remove.screen.account

import account.AccountInfoAction
import account.AccountViewModel
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.passport.ui2.SupportRoute
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in user's account screen, opened from the settings: account details, credits and
 * billing ([SupportRoute] over the account view model). Get support shows the app version,
 * billing opens the premium plans and back closes the screen ([AccountInfoAction] 0, 1 and 2).
 */
class AccountInfoActivity : ComponentActivity() {

    private val viewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SupportRoute(
                onGetSupportClick = AccountInfoAction(this, 0),
                onBillingClick = AccountInfoAction(this, 1),
                onBackClick = AccountInfoAction(this, 2),
                viewModel = viewModel,
            )
        }
    }
}
