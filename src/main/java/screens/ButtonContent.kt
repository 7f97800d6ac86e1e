package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ixvelio.app.remove.R
import kotlinx.coroutines.delay
import java.util.Locale

// The contents of the home top bar's buttons and of the gallery item's remove button; [ButtonContents],
// [DealButtonContent] and gallery.GalleryContents hand them to the compiled Surface calls.

/** The settings button: a gear in the middle of the round button. */
@Composable
fun SettingsButtonContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.action_settings), modifier = Modifier.size(18.dp), tint = Color(theme.AppColors.textPrimary.toULong()))
    }
}

/** The premium button: a star and "Premium" in white. */
@Composable
fun PremiumButtonContent() {
    Row(
        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
        Text(stringResource(R.string.premium_highlight), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The limited-deal button: the premium label and the time left until [discountExpiredAt] (epoch ms) as
 * h:mm:ss, ticking every second; [onLimitedDealEnded] runs once when it reaches zero. A deal without an
 * end time counts down [discountDurationMs] from when it is first shown.
 */
@Composable
fun DealCountdownContent(discountDurationMs: Long, discountExpiredAt: Long, onLimitedDealEnded: () -> Unit) {
    val endAt = remember(discountDurationMs, discountExpiredAt) {
        if (discountExpiredAt > 0L) discountExpiredAt else System.currentTimeMillis() + discountDurationMs
    }
    var remaining by remember(endAt) { mutableLongStateOf((endAt - System.currentTimeMillis()).coerceAtLeast(0L)) }
    val onEnded by rememberUpdatedState(onLimitedDealEnded)
    LaunchedEffect(endAt) {
        while (remaining > 0L) {
            delay(1000L)
            remaining = (endAt - System.currentTimeMillis()).coerceAtLeast(0L)
        }
        onEnded()
    }
    val seconds = remaining / 1000L
    val time = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
    Row(
        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.premium_highlight), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(time, color = Color.White, fontSize = 12.sp)
    }
}

/** The gallery item's remove button: a small white cross. */
@Composable
fun RemoveButtonContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
    }
}
