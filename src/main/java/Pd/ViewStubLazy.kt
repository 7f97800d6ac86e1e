package Pd

/** The collage screen's view-stub overlay under the name it imports. */
typealias ViewStubLazy = app.remove.bindings.ViewStubLazy
