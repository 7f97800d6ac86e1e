package tables

/** One entry of a resource table. */
class TableEntry
