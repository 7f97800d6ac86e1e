package schema

/** One expected column of a Room table ([column]), in the argument order the open-helper callback gives it. */
class ColumnInfo(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) {
    val column = androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}
