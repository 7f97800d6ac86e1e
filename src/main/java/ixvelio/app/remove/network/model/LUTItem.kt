package ixvelio.app.remove.network.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One colour-lookup filter (a LUT image) of the filter menus; cached in the `LUTItem` table. */
@Parcelize
@Entity(tableName = "LUTItem")
data class LUTItem(
    @PrimaryKey @SerializedName("id") val id: String,
    @ColumnInfo(name = "category") @SerializedName("category") val category: String,
    @ColumnInfo(name = "lut_url") @SerializedName("lut_url") val lutUrl: String,
    @ColumnInfo(name = "name") @SerializedName("name") val name: String,
    @ColumnInfo(name = "premium") @SerializedName("premium") val premium: Boolean,
    @ColumnInfo(name = "thumbnail_url") @SerializedName("thumbnail_url") val thumbnailUrl: String
) : Parcelable {

    /** True for the separator that ends a category in a filter list. */
    val isDivider: Boolean
        get() = id.startsWith(LUTItemFactory.DIVIDER_PREFIX)

    /** Whether the filter's strength can be set: real filters with a LUT, not dividers. */
    fun canAdjust(): Boolean = !isDivider && lutUrl.isNotEmpty()
}
