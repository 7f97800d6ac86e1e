package passport

/** The country list sheet's body (search field and the list of countries); see [app.passport.ui2.PassportSheetContent]. */
typealias CountrySheetContent = app.passport.ui2.PassportSheetContent
