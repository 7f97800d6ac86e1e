package passport

/** The home country picker's start effect: logs that the home country choice opened. */
typealias CountryPickerLaunchedEffect = app.passport.ui2.HomeCountryLaunchLogger
