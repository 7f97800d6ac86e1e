package app.passport.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The country chip in its compiled form (composer and change flags), as the decompiled list items call it. */
public final class CountryChips {

    private CountryChips() {
    }

    /** {@link CountryChipViewKt#CountryChipView}. */
    public static void CountryChip(String country, boolean selected, Function1<? super String, Unit> onCountrySelected, Composer composer, int changed) {
        CountryChipViewKt.CountryChipView(country, selected, onCountrySelected, composer, changed);
    }
}
