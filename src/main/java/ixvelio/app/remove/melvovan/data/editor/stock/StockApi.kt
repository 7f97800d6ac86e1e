package ixvelio.app.remove.melvovan.data.editor.stock

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's stock photo routes; every request is scoped to one curated collection. */
interface StockApi {

    /** The curated collections listed under [collectionId]. */
    @GET("api/stock/v1/collections")
    suspend fun getCollections(@Query("collection_id") collectionId: String): List<StockCollection>

    /** The photos of the collection [query] names, within [collectionId]. */
    @GET("api/stock/v1/collections/{query}/photos")
    suspend fun getCollectionPhotos(
        @Path("query") query: String,
        @Query("collection_id") collectionId: String,
    ): List<StockPhotoItem>

    /** The photos matching [query], within [collectionId]. */
    @GET("api/stock/v1/search")
    suspend fun search(
        @Query("query") query: String,
        @Query("collection_id") collectionId: String,
    ): List<StockPhotoItem>
}
