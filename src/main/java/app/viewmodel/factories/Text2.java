/*
 * Gives Java callers four static entry points, Text, text, render and draw, all with one
 * signature. text, render and draw each call Text, and Text calls TextBridgeKt.text, the JVM name
 * of the TextBridge composable, so every call ends in one Material 3 Text. No argument is changed
 * on the way. The composer, both change-flag words and the defaults mask reach TextBridge exactly
 * as given, so callers must build them for TextBridge's seventeen parameters.
 */
package app.viewmodel.factories;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;

/**
 * Material 3 Text in its compiled form (composer, two change-flag words and the defaults mask), under
 * the names the decompiled composables call it by.
 */
public final class Text2 {

    /**
     * Only the static methods are used, so no instance is ever made.
     */
    private Text2() {
    }

    /** Text(text, modifier, color, fontSize, ..., style). */
    @SuppressWarnings("rawtypes")
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The defaults mask has one bit per parameter in declaration order. For example, bit 1
        // (0x2) leaves modifier at Modifier, and bit 16 (0x10000) leaves style null, which
        // TextBridge then replaces with LocalTextStyle.current. Seventeen parameters take two
        // change-flag words, which is why both changed and changed1 are passed on.
        TextBridgeKt.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /** The same Text, under another name. */
    @SuppressWarnings("rawtypes")
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Goes through Text rather than straight to TextBridgeKt, so any change to how Text
        // forwards reaches all four names at once.
        Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
                changed, changed1, defaults);
    }

    /** The same Text, under another name. */
    @SuppressWarnings("rawtypes")
    public static void render(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Takes the same path as text: one extra call, with an identical result.
        Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
                changed, changed1, defaults);
    }

    /** The same Text, under another name. */
    @SuppressWarnings("rawtypes")
    public static void draw(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Also forwards unchanged, so flags built for one name are valid for every other name.
        Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
                changed, changed1, defaults);
    }
}
