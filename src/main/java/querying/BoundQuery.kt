package querying

/** Room's pooled query objects of [room.RoomQuery], under the name some files import. */
typealias BoundQuery = room.RoomQuery
