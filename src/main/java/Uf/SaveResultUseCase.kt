package Uf

/** The editor flow's background removal saver, named from this package by the Koin definitions. */
typealias SaveResultUseCase = usecase.SaveResultUseCase
