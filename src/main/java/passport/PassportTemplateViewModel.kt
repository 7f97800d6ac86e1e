package passport

/**
 * The passport maker's template screen view model: the country, document type (category) and
 * templates it shows are kept by CountryViewModel.
 */
typealias PassportTemplateViewModel = app.passport.ui2.CountryViewModel
