package ixvelio.app.remove.repository.room

import ixvelio.app.remove.network.model.LUTItem

/** The cached LUT filters of the `LUTItem` table. */
interface LUTItemDao {

    suspend fun getLutItems(): List<LUTItem>

    suspend fun saveLutItems(items: List<LUTItem>)

    suspend fun clear()
}
