package dialogs

/** The screen that shows the loading dialog (dismissLoadingDialog closes it): the app's base activity. */
typealias LoadingDialogHost = app.remove.premium.BaseActivity
