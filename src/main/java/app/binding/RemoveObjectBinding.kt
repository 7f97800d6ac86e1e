package app.binding

/** The shared small-layout binding of [app.wrapper.RemoveObjectBinding], under the name some files import. */
typealias RemoveObjectBinding = app.wrapper.RemoveObjectBinding
