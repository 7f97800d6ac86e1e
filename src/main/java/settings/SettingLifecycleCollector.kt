package settings

/** The settings screen's sign-in state collector, run while the activity is started. */
typealias SettingLifecycleCollector = setting.LoginStateCollector
