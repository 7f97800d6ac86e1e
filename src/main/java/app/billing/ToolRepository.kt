package app.billing

import api.AiSkinApi
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.repository.room.LUTItemDao

/** Filter (LUT) sources of the editors: [remote] is the backend, [local] the on-device cache. */
class ToolRepository(api: AiSkinApi, ixveLioDatabase: IxveLioDatabase) {

    val remote: AiSkinApi = api

    val local: LUTItemDao = ixveLioDatabase.lutItemDao()
}
