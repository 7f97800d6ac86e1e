package passport

/** The passport preview view model (opacity, filters, adjustments) under the name the dispatch lambda imports. */
typealias PassportOpacityController = previewmodel.PassportOpacityController
