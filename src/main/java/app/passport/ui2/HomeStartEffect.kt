package app.passport.ui2

/** The passport home's start effect: logs the homepage launch once (see [HomepageLaunchLogger]). */
typealias HomeStartEffect = HomepageLaunchLogger
