package app.remove.template

/** A passport maker template as the template repository names it. */
typealias Template = ixvelio.app.remove.norvitra.data.PassportTemplate
