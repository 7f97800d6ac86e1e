package images;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

/** An image drawn from a drawable resource: Image(painterResource(id), ...) in its compiled form. */
public final class AssetImages {

    private AssetImages() {
    }

    /** Image of drawable [resId]; null alignment and content scale take Image's defaults. */
    public static void image(int resId, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, Composer composer, int changed, int defaults) {
        Painter painter = PainterResources_androidKt.painterResource(resId, composer, 0);
        int imageDefaults = 0x60;
        if (alignment == null) {
            imageDefaults |= 0x8;
        }
        if (contentScale == null) {
            imageDefaults |= 0x10;
        }
        ImageKt.Image(painter, contentDescription, modifier == null ? Modifier.Companion : modifier, alignment,
                contentScale, 1f, null, composer, 0, imageDefaults);
    }
}
