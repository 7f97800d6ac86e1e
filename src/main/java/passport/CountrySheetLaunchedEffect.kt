package passport

/** The country list sheet's start effect: logs that the template country selection opened. */
typealias CountrySheetLaunchedEffect = app.passport.ui2.SelectCountryLaunchLogger
