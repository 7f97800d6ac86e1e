package app.editor

import api.AiSkinApi
import app.billing.ToolRepository
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.repository.room.LUTItemDao

/** The backend of the filter list (the same as [ToolRepository.remote]). */
val ToolRepository.remoteSource: AiSkinApi get() = remote

/** The on-device cache of the filter list (the same as [ToolRepository.local]). */
val ToolRepository.localSource: LUTItemDao get() = local

/** The filters the backend offers. */
suspend fun AiSkinApi.fetchTools(): List<LUTItem> = fetchLutItems()

/** Every cached filter. */
suspend fun LUTItemDao.getAll(): List<LUTItem> = getLutItems()

/** Caches [items]. */
suspend fun LUTItemDao.saveAll(items: List<LUTItem>) = saveLutItems(items)

/** The filters the menu shows. */
val EditorUiState.items: List<LUTItem> get() = lutItems
