/*
 * Carries one use-case tile's display data as a Parcelable, so @Parcelize lets it travel in a
 * Bundle or Intent between screens.
 */
package ixvelio.app.remove.screen.home.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeServiceUseCaseItem(
    val id: String,
    val title: String,
    val showTitle: Boolean,
    val imageUrl: String,
    val gifUrl: String,
    val showProIcon: Boolean = false,
    val deepLink: String = "",
    val gridCol: String,
    val ratio: String? = null,
) : Parcelable
