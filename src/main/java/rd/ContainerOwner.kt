package rd

/** A class that reaches Koin through `getKoin()`. */
typealias ContainerOwner = org.koin.core.component.KoinComponent
