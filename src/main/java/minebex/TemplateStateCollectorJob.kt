package minebex

import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView

internal suspend fun collectTemplateState(activity: MineBexActivity) {
    // Each template state goes to the layout menu; binding.mainMenu must be a
    // MineBexMainMenuView.
    activity.viewModel.templates.collect { state ->
        val mainMenu = activity.binding.mainMenu as MineBexMainMenuView
        mainMenu.layoutMenu.setTemplateUiState(state)
    }
}
