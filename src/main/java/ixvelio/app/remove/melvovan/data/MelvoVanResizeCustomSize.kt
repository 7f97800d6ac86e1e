package ixvelio.app.remove.melvovan.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Custom width and height with a timestamp, passable as a Parcelable.
 */
@Parcelize
class MelvoVanResizeCustomSize(
    val width: Int,
    val height: Int,
    val timestamp: Long
) : Parcelable
