package screens

/** The screens' shared composables ([app.components.ImageStateHelper]), under the package the login route uses. */
typealias ImageStateHelper = app.components.ImageStateHelper
