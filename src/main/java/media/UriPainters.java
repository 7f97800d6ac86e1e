package media;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Coil's rememberAsyncImagePainter(uri) in its compiled form (explicit composer), for compiled callers. */
public final class UriPainters {
    private UriPainters() {
    }

    public static Painter rememberUriPainter(int changed, Composer composer, Uri uri) {
        return UriPainterBridgeKt.rememberUriPainter(uri, composer, 0);
    }
}
