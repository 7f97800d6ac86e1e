package report

/** A report's attached [files] with an optional [orgId] name. */
class FilesPayload(@JvmField val files: FileList?, @JvmField val orgId: String?)
