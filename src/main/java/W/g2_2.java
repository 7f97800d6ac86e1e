package W;

import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material 3's TypographyKt under its obfuscated name: {@link #a} is LocalTypography, the theme's type scale. */
public final class g2_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private g2_2() {
    }
}
