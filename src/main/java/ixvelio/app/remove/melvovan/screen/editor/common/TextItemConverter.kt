/*
 * Converts a template Text record into the editor's TextItem. Alignment strings become Gravity
 * values, and the template font is resolved against fontTable. Missing size, spacing and color
 * values get fixed defaults, and the content is uppercased when allCaps is set. Font resolution
 * tries an exact (variant, family) match first. Failing that, it keeps the family's font file and
 * takes the style from the variant. If the family is unknown or no font is given, it falls back to
 * Inter regular.
 */
package ixvelio.app.remove.melvovan.screen.editor.common

import android.graphics.Typeface
import android.support.v4.media.session.a0
import android.view.Gravity
import extensions.isTrue
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.data.template.Font
import ixvelio.app.remove.melvovan.data.template.Text

// Maps template fonts (variant, family) to bundled font resources and their typeface style.
val fontTable: Map<Font, TextItem.TextFont> =
    mapOf(
        Font("regular", "Inter") to
            TextItem.TextFont(
                R.font.inter_regular,
                Typeface.NORMAL,
                "regular"
            ),
        Font("bold", "Inter") to TextItem.TextFont(
            R.font.inter_bold,
            Typeface.NORMAL,
            "bold"
        ),
        Font("bold", "Plusjakartasans") to TextItem.TextFont(
            R.font.plusjakartasans_bold,
            Typeface.BOLD,
            "bold"
        ),
        Font("regular", "Plusjakartasans") to TextItem.TextFont(
            R.font.plusjakartasans_regular,
            Typeface.NORMAL,
            "regular"
        ),
        Font("", "Plusjakartasans") to TextItem.TextFont(
            R.font.plusjakartasans_regular,
            Typeface.NORMAL,
            ""
        ), Font("regular", "Bungeeoutline") to TextItem.TextFont(
            R.font.bungeeoutline_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("regular", "cherrybombone") to TextItem.TextFont(
            R.font.cherrybombone_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("regular", "Bungeeshade") to TextItem.TextFont(
            R.font.bungeeshade_regular,
            Typeface.NORMAL,
            "regular"
        ),
        Font("Semibold", "Oswald") to TextItem.TextFont(
            R.font.oswald_semibold,
            Typeface.NORMAL,
            "Semibold"
        ),
        Font("Regular", "Oswald") to TextItem.TextFont(
            R.font.oswald_regular,
            Typeface.NORMAL,
            "Regular"
        ),
        Font("regular", "UTMAptima") to TextItem.TextFont(
            R.font.utmaptima_regular,
            Typeface.NORMAL,
            "regular"
        ),
        Font("bold", "UTMAptima") to TextItem.TextFont(
            R.font.utmaptima_bold,
            Typeface.NORMAL,
            "bold"
        ),
        Font("BoldItalic", "UTMAptima") to TextItem.TextFont(
            R.font.utmaptima_bolditalic,
            Typeface.NORMAL,
            "BoldItalic"
        ),
        Font("100", "PoppinsVN") to TextItem.TextFont(
            R.font.poppins_vn_100,
            Typeface.NORMAL,
            "100"
        ),
        Font("200", "PoppinsVN") to TextItem.TextFont(
            R.font.poppins_vn_200,
            Typeface.NORMAL,
            "200"
        ),
        Font("300", "PoppinsVN") to TextItem.TextFont(
            R.font.poppins_vn_300,
            Typeface.NORMAL,
            "300"
        ),
        Font("400", "PoppinsVN") to TextItem.TextFont(
            R.font.poppins_vn_400,
            Typeface.NORMAL,
            "400"
        ),
        Font("500", "PoppinsVN") to TextItem.TextFont(
            R.font.poppins_vn_500,
            Typeface.NORMAL,
            "500"
        ),
        Font("600", "PoppinsVN") to TextItem.TextFont(
            R.font.poppins_vn_600,
            Typeface.NORMAL,
            "600"
        ),
        Font("800", "PoppinsVN") to TextItem.TextFont(
            R.font.poppins_vn_800,
            Typeface.NORMAL,
            "800"
        ),
        Font("Regular", "SVN-Gotham") to TextItem.TextFont(
            R.font.svn_gotham_regular,
            Typeface.NORMAL,
            "regular"
        ),
        Font("bold", "SVN-Gotham") to TextItem.TextFont(
            R.font.svn_gotham_bold, Typeface.BOLD,
            "bold"
        ),
        Font("Black", "SVN-Gotham") to TextItem.TextFont(
            R.font.svn_gotham_black,
            Typeface.NORMAL,
            "black"
        ),
        Font("Ultra", "SVN-Gotham") to TextItem.TextFont(
            R.font.svn_gotham_ultra,
            Typeface.NORMAL,
            "Ultra"
        ),
        Font("BlackItalic", "SVN-Gotham") to TextItem.TextFont(
            R.font.svn_gotham_blackitalic,
            Typeface.NORMAL,
            "BlackItalic"
        ),
        Font("black italic", "SVN-Gotham") to TextItem.TextFont(
            R.font.svn_gotham_blackitalic,
            Typeface.NORMAL,
            "black italic"
        ), Font("Regular", "SVN-Canopee") to TextItem.TextFont(
            R.font.svn_canopee_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("Regular", "SVN-Lostar") to TextItem.TextFont(
            R.font.svn_lostar_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("Regular", "SVN-Bestagrach") to TextItem.TextFont(
            R.font.svn_bestagrach_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("Regular", "SVN-Helga") to TextItem.TextFont(
            R.font.svn_helga_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("Regular", "WindSong") to TextItem.TextFont(
            R.font.windsong_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("italic", "WindSong") to TextItem.TextFont(
            R.font.windsong_regular, Typeface.ITALIC,
            "italic"
        ), Font("Regular", "SVN-MoonEarth") to TextItem.TextFont(
            R.font.svn_moonearth_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("LightItalic", "iCielAlbra") to TextItem.TextFont(
            R.font.icielalbra_light,
            Typeface.NORMAL,
            "LightItalic"
        ), Font("regular", "foldit_variablefont_wght") to TextItem.TextFont(
            R.font.foldit_variablefont_wght,
            Typeface.NORMAL,
            "regular"
        ), Font("bold", "RobotoMono") to TextItem.TextFont(
            R.font.robotomono,
            Typeface.BOLD,
            "bold"
        ), Font("Regular", "RobotoMono") to TextItem.TextFont(
            R.font.robotomono,
            Typeface.NORMAL,
            "Regular"
        ), Font("regular", "greatvibes") to TextItem.TextFont(
            R.font.greatvibes_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("regular", "electrolize") to TextItem.TextFont(
            R.font.electrolize_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("regular", "neonderthaw") to TextItem.TextFont(
            R.font.neonderthaw_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("regular", "mansalva") to TextItem.TextFont(
            R.font.mansalva_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("regular", "sedgwickave") to TextItem.TextFont(
            R.font.sedgwickave_regular,
            Typeface.NORMAL,
            "regular"
        ), Font("regular", "vt323_regular") to TextItem.TextFont(
            R.font.vt323_regular, Typeface.NORMAL,
            "regular"
        )
    )

/**
 * Builds each TextItem field from this Text independently, then passes them positionally to the
 * TextItem constructor, so their order must match that constructor.
 */
fun Text.toTextItem(): TextItem {
    // The match is case-sensitive and covers only the four listed spellings. Null, "center",
    // "justify" or "Left" all end up as Gravity.CENTER.
    val gravity = when (this.alignment) {
        "left", "start" -> Gravity.START
        "right", "end" -> Gravity.END
        else -> Gravity.CENTER
    }

    val inputFont = this.font
    // A null font skips the table entirely and yields Inter regular with Typeface.NORMAL.
    val textFont = if (inputFont != null) {
        // This is a linear scan over the keys in declaration order, since mapOf keeps insertion
        // order. Both variant and family compare ignoring case, so Font("SEMIBOLD", "oswald")
        // matches the Oswald "Semibold" key and yields oswald_semibold with NORMAL style.
        val foundFont = fontTable.keys.firstOrNull {
            it.variant.equals(
                inputFont.variant,
                ignoreCase = true
            ) && it.familyName.equals(inputFont.familyName, ignoreCase = true)
        }

        if (foundFont != null) {
            // The key comes from fontTable's own key set, so this lookup finds the entry that the
            // scan matched.
            fontTable[foundFont]!!
        } else {
            // No exact match: derive the style from the variant and reuse the family's font file.
            val typefaceStyle = when (inputFont.variant?.lowercase()) {
                "bold", "semibold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                "bold_italic" -> Typeface.BOLD_ITALIC
                else -> Typeface.NORMAL
            }

            // Only the family is matched here, and the first entry declared for it supplies the
            // font file. Font("italic", "UTMAptima") has no exact key, so it gets Typeface.ITALIC
            // from the variant and utmaptima_regular from the first UTMAptima entry. An unknown
            // family such as "Arial" gets inter_regular.
            val resId = fontTable.keys
                .firstOrNull { it.familyName.equals(inputFont.familyName, ignoreCase = true) }
                ?.let { fontTable[it]?.resId }
                ?: R.font.inter_regular

            // The variant label argument is omitted here, so this fallback TextFont carries that
            // parameter's default instead of the template's variant.
            TextItem.TextFont(
                resId = resId,
                typefaceStyle = typefaceStyle
            )
        }
    } else TextItem.TextFont(
        R.font.inter_regular,
        Typeface.NORMAL,
    )

    // The first TextItem argument is the string form of the whole Text object, not its content.
    // The displayed text comes from the content property and is empty when that is null.
    val content = this.toString()
    var text = this.content ?: ""
    // Kotlin's uppercase() uses the root locale, so the result does not depend on the device
    // language. Because the text is already uppercased here, the caps flag passed later is extra
    // information rather than the only source of capitalization.
    if (this.allCaps.isTrue()) {
        text = text.uppercase()
    }

    // Each of these null fallbacks (16f size, 0.05f letter spacing, 1f line spacing) applies only
    // when the template omits the value. An explicit 0 is kept as given.
    val textSize = this.fontSize ?: 16f
    val color = this.foregroundColor.a0()
    val letterSpacing = this.characterSpacing ?: 0.05f
    val lineSpacing = this.lineSpacing ?: 1f
    // This re-reads allCaps for the TextItem flag, so the flag and the uppercasing above always
    // agree.
    val caps = this.allCaps.isTrue()
    val backgroundColor = this.backgroundColor.a0()
    // The arguments are positional, so reordering them or adding a parameter to TextItem must be
    // mirrored here, or values of the same type, such as the two colors or the Float fields, would
    // silently swap.
    return TextItem(
        content, text, textSize, color, gravity, textFont,
        letterSpacing, lineSpacing, backgroundColor, caps
    )
}
