package report

/** The files attached to a report, each as a name and its bytes. */
class FileList(@JvmField val files: List<Pair<String, ByteArray>>)
