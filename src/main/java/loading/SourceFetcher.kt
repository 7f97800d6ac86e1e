package loading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.ModelLoader

/** Fetches a model's source data, handing it to the disk cache or straight to [callback]. */
class SourceFetcher(@JvmField val helper: Helper, @JvmField val callback: FetcherCallback) {
    /** The load in progress; callbacks of any other load are ignored. */
    @JvmField
    var activeLoad: ModelLoader.LoadData<*>? = null

    @JvmField
    var originalKey: Key? = null

    /** Data waiting to be written to the disk cache. */
    @JvmField
    var dataToCache: Any? = null

    /** The request's cache settings. */
    class Helper(@JvmField val diskCacheStrategy: DiskCacheStrategy)

    /** Told how the fetch went. */
    interface FetcherCallback {
        fun reschedule()
        fun onFetchReady(sourceKey: Key?, data: Any?, fetcher: DataFetcher<*>, dataSource: DataSource, attemptedKey: Key?)
        fun onFetchFailed(attemptedKey: Key?, e: Exception, fetcher: DataFetcher<*>, dataSource: DataSource)
    }
}
