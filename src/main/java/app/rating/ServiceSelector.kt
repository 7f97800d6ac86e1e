package app.rating

/**
 * The service selector is the saved-image popup ([ModelBinder]): it lists the services to continue with
 * (TaggedCallback kind 16 adds their tiles) and hands the chosen one to [ModelBinder.onServiceSelected].
 */
typealias ServiceSelector = ModelBinder
