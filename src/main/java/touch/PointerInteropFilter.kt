package touch

/** The pointer interop filter that hands touches to an Android view, under the name callers use. */
typealias PointerInteropFilter = gesture.InteropFilter
