package passport

/** The passport photo format under the name the passport components import. */
typealias PassportTemplate = ixvelio.app.remove.norvitra.data.PassportTemplate
