package app.passportopacity

/** The passport preview's view model under the name the view model definitions import. */
typealias PassportOpacityController = previewmodel.PassportOpacityController
