package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.ui.LimitedDeal
import coil.compose.AsyncImage
import ixvelio.app.remove.R

/**
 * The limited deal shown inline on the home screen (the deal is not a popup): the deal's bottom
 * banner image across the width, opening the offer through [onClick], with a close button at its
 * top end that dismisses it through [onClose]. Its compiled form is [ImageStateHelper.LimitedDealContent].
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("limitedDealContent")
fun LimitedDealContent(deal: LimitedDeal, onClose: () -> Unit, onClick: () -> Unit, modifier: Modifier? = Modifier) {
    Box(modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
        AsyncImage(
            model = deal.config?.bottomBannerUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_close))
        }
    }
}
