package tables

/** One hash slot of a resource table. */
class TableSlot
