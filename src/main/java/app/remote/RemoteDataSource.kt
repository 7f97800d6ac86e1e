package app.remote

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(21)'s product under. */
typealias RemoteDataSource = usecase.SaveResultUseCase
