/*
 * Collects static helpers for a home screen of image services and its file cache, plus an abstract
 * index-stepping base whose navigation hooks subclasses supply. Files live under one directory
 * that getCacheDirectory creates on demand; saveAppLocales and getAppLocales share one XML record
 * file. The composables nest: servicesSheet groups services into serviceGrid sections,
 * serviceListSection lays out serviceItem cards, serviceRow cells and loadMoreButton, and
 * serviceRow draws serviceIcon plus a status badge. Each composable turns its parameters into
 * change bits, skips when nothing changed, and registers a restart lambda that reruns it with the
 * same arguments.
 */
package kotlin.jvm.internal;

import app.core.CodedException;

import appcontext.AppContextHolder;

import layouts.FixedPadding;
import layouts.InsetSides;

import home.ClickAction;
import home.GridRecompose;
import home.LottieProgress;
import home.RecomposeCall;
import app.ui.ScreenContentLambda;
import home.ServiceCardContent;
import home.ServiceClick;
import home.ServiceComparator;
import home.ServiceRecompose;
import app.ui.SheetContent;
import home.SheetRecompose;
import home.TripleRecompose;


import platform.PlatformLocals;

import paging.IndexNavigator;


import androidx.compose.ui.text.TextStyle;
import richtext.TextRanges;

import widgets.BottomSheets;
import app.viewmodel.factories.LocalTypography;
import material.PaletteLocals;
import androidx.compose.material3.SheetState;
import app.viewmodel.factories.Text2;
import app.viewmodel.factories.ThemeHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.HandwritingGesture;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.facebook.internal.L_2;

import dev.chrisbanes.haze.HazeSourceElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import panel.PanelEvent;
import panel.PanelValue;
import panel.PanelViewModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;


import androidx.compose.animation.core.TweenSpec;

public abstract class l_2 implements IndexNavigator, segments.SegmentIterator {
    public static Object sharedState;

    /** The outlined back-arrow icon, built on first use (see app.screen2.ArrowBackLambda2). */
    public static androidx.compose.ui.graphics.vector.ImageVector a_5;

    // Deletes every entry of the home cache directory.
    public static void clearCache() {
        // getCacheDirectory runs first and creates the directory, so listFiles returns null here
        // only when listing fails, and the null check then makes the call a no-op.
        File[] files = new File(getCacheDirectory()).listFiles();
        if (files != null) {
            for (File file : files) {
                fileutil.FileOps.deleteRecursively(file);
            }
        }
    }

    // Deletes the cache entries whose name matches "from_local".
    public static void clearLocalImports() {
        File[] files = new File(getCacheDirectory()).listFiles();
        if (files != null) {
            // Matches are gathered in a first pass and deleted in a second, so the prefix test
            // sees the whole listing before anything is removed.
            ArrayList list = new ArrayList<>();
            for (File file : files) {
                String name = file.getName();
                // The third argument false is passed to StringSearch.startsWith as is; entries
                // whose names fail the "from_local" test stay in the cache.
                if (strext.StringSearch.startsWith(name, "from_local", false)) {
                    list.add(file);
                }
            }
            for (File file : (ArrayList<File>) list) {
                fileutil.FileOps.deleteRecursively(file);
            }
        }
    }

    public static int multiplyAlpha(int color, int alpha) {
        // Scales the color's own alpha by alpha/255 in integer math and keeps the RGB channels.
        // Example: a color with alpha 128 and alpha 128 give 128 * 128 / 255 = 16384 / 255 = 64
        // after truncation; alpha 255 keeps the color's alpha and alpha 0 makes it 0.
        return colors.ColorMath.withAlpha(color, Color.alpha(color) * alpha / 255);
    }

    public static int handleFallbackGesture(HandwritingGesture gesture, util.EditSink sink) {
        // A gesture without fallback text returns 3 and sends nothing to the sink; otherwise the
        // text goes to the sink as one InsertText command with 1 as its second argument, and 5 is
        // returned as the gesture result.
        String fallbackText = gesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        sink.invoke(new input.InsertText(fallbackText, 1));
        return 5;
    }

    public static File createTempPngFile(String filename) {
        String cacheDir = getCacheDirectory();
        // The path is built from the cache directory, which ends in a slash, the "temp_" prefix,
        // the given name and ".png", so the same name always maps to the same path. No file is
        // created or checked here.
        return new File(app.compose.lambda.HashCombiner.join(cacheDir, "temp_", filename, ".png"));
    }

    public static int resolveColor(int attr, View view) {
        Context context = view.getContext();
        TypedValue value = themes.ThemeSupport.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
        // A nonzero resourceId means the attribute points at a color resource, which is loaded
        // through ContextResources so resource colors resolve; zero means value.data already holds
        // the literal ARGB color.
        int resourceId = value.resourceId;
        return resourceId != 0 ? rescompat.ContextResources.getColor(context, resourceId) : value.data;
    }

    public static int resolveColorOrDefault(Context context, int attr, int defaultColor) {
        // Unlike resolveColor this uses the non-throwing lookup: a null TypedValue, an attribute
        // the theme lacks, returns defaultColor, and otherwise the same resourceId-or-data choice
        // applies.
        TypedValue value = themes.ThemeSupport.resolve(attr, context);
        if (value != null) {
            int resourceId = value.resourceId;
            return resourceId != 0 ? rescompat.ContextResources.getColor(context, resourceId) : value.data;
        }
        return defaultColor;
    }

    public static ColorStateList getTintColorStateList(Context context, androidx.appcompat.widget.TintTypedArray tintArray, int index) {
        // The wrapped TypedArray is read directly so a resource reference can be loaded through
        // ContextResources before tintArray.getColorStateList is tried.
        TypedArray array = (TypedArray) tintArray.getWrappedTypeArray();
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            // A resource id of 0 means the entry holds an inline value rather than a reference, so
            // it goes straight to the fallback; a null result from the resource lookup also falls
            // through to it.
            if (resourceId != 0) {
                ColorStateList colorStateList = rescompat.ContextResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintArray.getColorStateList(index);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        // Same order as getTintColorStateList on a plain TypedArray: a referenced resource loaded
        // through ContextResources wins, and array.getColorStateList covers inline colors, failed
        // lookups and indexes without a value.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = rescompat.ContextResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return array.getColorStateList(index);
    }

    // Resolves theme attribute references before reading the dimension.
    public static int getDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        // getValue fills value without resolving theme references; type 2 marks an entry that
        // names a theme attribute whose id sits in value.data, and the one-element
        // obtainStyledAttributes call resolves that id against the context's theme.
        if (array.getValue(index, value) && value.type == 2) {
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue);
            // The temporary styled array is recycled right after the single read, since styled
            // arrays are pooled and must be returned once used.
            themeArray.recycle();
            return dimensionPixelSize;
        }
        return array.getDimensionPixelSize(index, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        // A referenced drawable is loaded through Helpers.loadDrawable with the context; only when
        // there is no reference or that load returns null does the array's own getDrawable run.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = misc.Helpers.loadDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    public static String getCacheDirectory() {
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        // The directory sits under the app's private files directory rather than the platform
        // cache directory, so the system does not purge it on low storage; the returned string
        // always ends with a slash, so callers append names directly.
        String cacheDir = strings.Concat.concat(AppContextHolder.appContext().getFilesDir().getAbsolutePath(), "/images/snap_bg_home_cache/");
        File file = new File(cacheDir);
        // mkdirs also creates missing parents; its result is not checked, so a failure only shows
        // later when files are listed or written.
        if (!file.exists()) {
            file.mkdirs();
        }
        return cacheDir;
    }

    public static int getLayoutDirection(Locale locale) {
        // Returns View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL depending on the locale's
        // script.
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

    public static androidx.fragment.app.SpecialEffectsController getOrCreateFragmentManager(ViewGroup viewGroup, Object host) {
        // The controller is stored as a view tag under this fixed key, so later calls for the same
        // view group return the same controller instead of creating another.
        int tagKey = 2131363119;
        Object tag = viewGroup.getTag(tagKey);
        if (tag instanceof androidx.fragment.app.SpecialEffectsController) {
            return (androidx.fragment.app.SpecialEffectsController) tag;
        }

        androidx.fragment.app.SpecialEffectsController controller = new androidx.fragment.app.DefaultSpecialEffectsController(viewGroup);
        viewGroup.setTag(tagKey, controller);
        return controller;
    }

    public static final int getStatusIconRes(app.model2.ServiceTag status) {
        // Maps the tag's ordinal to a drawable resource; ordinals 1 and 2 and any other ordinal
        // not listed share the default icon. Reordering the enum constants changes which icon each
        // tag gets.
        switch (status.ordinal()) {
            case 0:
                return 2131231216;
            case 3:
                return 2131231954;
            case 4:
                return 2131231955;
            case 5:
                return 2131231956;
            case 6:
                return 2131231996;
            default:
                return 2131231902;
        }
    }

    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        try {
            // The handler is looked up in the coroutine context by its key; without one the try
            // block ends normally and the exception goes to the global uncaught handling at the
            // end.
            kotlinx.coroutines.CoroutineExceptionHandler handler = (kotlinx.coroutines.CoroutineExceptionHandler) context.get(kotlinx.coroutines.CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable exception2) {
            if (exception != exception2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", exception2);
                kotlin.ExceptionsKt.addSuppressed(runtimeException, exception);
                exception = runtimeException;
            }
            kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    public static androidx.compose.ui.Modifier hazeSource(blur.BlurState blurState) {
        return new HazeSourceElement(blurState, 0.0F, null);
    }

    // Converts the color to XYZ and reports whether its relative luminance is above 50%.
    public static boolean isColorDark(int color) {
        // Color 0 returns false at once. Alpha is never read, so a translucent color is judged by
        // its RGB channels alone.
        if (color != 0) {
            // A per-thread buffer avoids allocating a three-element array on each call and keeps
            // concurrent callers from writing into one shared array.
            ThreadLocal buffer = colors.ColorMath.xyzBuffer;
            double[] xyz = (double[]) buffer.get();
            if (xyz == null) {
                xyz = new double[3];
                buffer.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double redNorm = red / 255.0;
            double redLinear;
            // Each channel is linearized with the sRGB transfer curve: below 0.04045 it is scaled
            // linearly by 1/12.92, above it follows the 2.4 power. Example: 128 / 255 = 0.502
            // gives ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
            if (redNorm < 0.04045) {
                redLinear = redNorm / 12.92;
            } else {
                redLinear = Math.pow((redNorm + 0.055) / 1.055, 2.4);
            }
            double greenNorm = green / 255.0;
            double greenLinear;
            if (greenNorm < 0.04045) {
                greenLinear = greenNorm / 12.92;
            } else {
                greenLinear = Math.pow((greenNorm + 0.055) / 1.055, 2.4);
            }
            double blueNorm = blue / 255.0;
            double blueLinear;
            if (blueNorm < 0.04045) {
                blueLinear = blueNorm / 12.92;
            } else {
                blueLinear = Math.pow((blueNorm + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
            // Only Y, the luminance row of the sRGB-to-XYZ matrix, decides the result; X and Z are
            // still written to the buffer. Example: 0x808080 gives Y ≈ 21.6, so 0.216 > 0.5 fails
            // and false is returned, while white gives Y = 100 and true.
            double luminance = xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
            xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLargeFontScale(Context context) {
        // A fontScale of 1.3 or more counts as large; the default 1.0 and, for example, 1.15 do
        // not.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static final boolean isHardwareBitmapSupported(Bitmap.Config config) {
        // Bitmap.Config.HARDWARE only exists from API 26, so older versions return false before
        // the constant is touched.
        if (Build.VERSION.SDK_INT >= 26) {
            return config == Bitmap.Config.HARDWARE;
        } else return false;
    }

    /** Called as Z: see {@link #isHardwareBitmapSupported}. */
    public static boolean Z(Bitmap.Config config) {
        return isHardwareBitmapSupported(config);
    }

    /** Called as V: see {@link #handleCoroutineException}. */
    public static void V(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        handleCoroutineException(context, exception);
    }

    /** Called as G: see {@link #createTempPngFile}. */
    public static File G(String filename) {
        return createTempPngFile(filename);
    }

    public static boolean isTestModeDisabled() {
        // True while the system property is absent; setting it to any value, even an empty one,
        // turns test mode on and makes loadNativeLibrary skip loading.
        return System.getProperty("enable.ffmpeg.kit.test.mode") == null;
    }

    public static int layerColor(float alpha, int background, int foreground) {
        // The foreground's alpha is scaled by the float and rounded, and ColorMath.composite then
        // combines it with background. Example: alpha 0.5 on an opaque foreground gives round(255
        // * 0.5) = round(127.5) = 128 before compositing.
        return colors.ColorMath.composite(colors.ColorMath.withAlpha(foreground, Math.round(Color.alpha(foreground) * alpha)), background);
    }

    public static void loadNativeLibrary(String name) {
        // In test mode nothing is loaded and the method returns without error.
        if (isTestModeDisabled()) {
            try {
                System.loadLibrary(name);
            } catch (UnsatisfiedLinkError error) {
                throw new Error(app.compose.lambda.HashCombiner.surround("FFmpegKit failed to start on ",
                        "brand: " + Build.BRAND + ", model: " + Build.MODEL + ", device: " + Build.DEVICE
                        + ", api level: " + Build.VERSION.SDK_INT + ", abis: " + FFmpegKitConfig.a(Build.SUPPORTED_ABIS)
                        + ", 32bit abis: " + FFmpegKitConfig.a(Build.SUPPORTED_32_BIT_ABIS) + ", 64bit abis: "
                        + FFmpegKitConfig.a(Build.SUPPORTED_64_BIT_ABIS), "."), error);
            }
        }
    }

    public static final void servicesSheet(ArrayList services, boolean showAiAssist, kotlin.jvm.functions.Function0 onStartEditingClick,
            kotlin.jvm.functions.Function0 onAiAssistClick, kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function1 onServiceClick,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(977953147);
        int dirty;
        // Each parameter owns a 3-bit slot starting at bit 1 (services at bits 1–3, showAiAssist
        // at 4–6, and so on), and bit 0 forces recomposition. A zero slot from the caller means
        // unknown, so the composer is asked and writes the changed pattern (4 shifted into the
        // slot) or the unchanged one (2 shifted).
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(services) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(showAiAssist) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onStartEditingClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onAiAssistClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 16384 : 8192;
        }
        // onServiceClick's slot is bits 16–18: 131072 marks it changed and 65536 unchanged.
        int dirty2 = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onServiceClick) ? 131072 : 65536) : dirty;
        // 0x12493 selects bit 0 and the low bit of each of the six slots; 74898 (0x12492) is every
        // slot unchanged with bit 0 clear, and only then, while the composer allows skipping, is
        // the whole sheet skipped.
        if ((dirty2 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object scopeSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.k.a;
            if (scopeSlot == empty) {
                // The value from v_2.m is remembered and cast to CoroutineScope, so one scope
                // survives recompositions and is handed to the sheet content.
                scopeSlot = androidx.compose.runtime.v_2.m(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeSlot;
            // The sheet state is remembered through BottomSheets with true as its first argument
            // and goes to both the sheet and its content, so both act on the same state.
            SheetState sheetState = BottomSheets.rememberSheetState(true, composer, 6, 2);
            composer.startReplaceGroup(-637780798);
            boolean servicesChanged = composer.changedInstance(services);
            Object groupedSlot = composer.rememberedValue();
            if (servicesChanged || groupedSlot == empty) {
                // The grouping is computed on the first composition and again whenever services
                // changes.
                Iterable sorted = (Iterable) lists.CollectionUtilKt.sortedWith(new ServiceComparator(), services);
                // A LinkedHashMap keeps categories in the order they first appear in the sorted
                // list, so section order follows ServiceComparator. Example: sorted [A (category
                // X), B (category Y), C (category X)] gives {X: [A, C], Y: [B]}.
                LinkedHashMap map = new LinkedHashMap<>();
                for (Object item : sorted) {
                    app.model2.ServiceCategory category = ((app.model2.SnapService) item).category;
                    Object group = map.get(category);
                    if (group == null) {
                        group = new ArrayList<>();
                        map.put(category, group);
                    }
                    ((List) group).add(item);
                }
                composer.updateRememberedValue(map);
                groupedSlot = map;
            }
            Map grouped = (Map) groupedSlot;
            composer.endReplaceGroup();
            // The sheet background comes from the palette provided through PaletteLocals;
            // consuming it here means a palette change recomposes the sheet with the new color.
            long containerColor = ((material.Palette) composer.consume(PaletteLocals.current)).sheetColor;
            // dirty2 >> 12 & 0xe moves onDismissRequest's slot from bits 13–15 to bits 1–3,
            // matching its place as the sheet's first argument. The content lambda is remembered
            // under a fixed key and gets the grouped map as well as the raw list.
            BottomSheets.modalBottomSheet(onDismissRequest, androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(ui.EmptyModifier.instance).then(androidx.compose.foundation.layout.d_2.c),
                    sheetState, 0.0F, null, containerColor, 0L, 0.0F, 0L, null, home.SheetSlots.dragHandle, null,
                    composelambda.ComposableLambdas.rememberLambda(26466942, new SheetContent(showAiAssist, coroutineScope, sheetState, (dc.a_2) onStartEditingClick::invoke,
                            (dc.a_2) onDismissRequest::invoke, (dc.a_2) onAiAssistClick::invoke, (dc.c_2) onServiceClick::invoke, grouped, services), composer),
                    composer, dirty2 >> 12 & 0xe, 384, 3032);
        }
        // endRestartGroup returns null when nothing read in this pass can invalidate it; otherwise
        // SheetRecompose is stored so the sheet alone can be rerun with the same arguments and the
        // caller's changed bits.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new SheetRecompose(services, showAiAssist, onStartEditingClick, onAiAssistClick, onDismissRequest, onServiceClick, changed));
        }
    }

    /** The services sheet's section grid under the name the sheet content calls it by; see {@link #serviceGrid}. */
    public static final void h(int titleRes, List services, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        serviceGrid(titleRes, services, onClick, modifier, composer, changed);
    }

    public static final void serviceGrid(int titleRes, List services, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(141050327);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(services) ? 32 : 16;
        }
        // The modifier slot is forced to 0xc00, so it never blocks skipping; the skip test then
        // needs titleRes, services and onClick unchanged and bit 0 clear (0x493 against 0x492 =
        // 1170).
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) | 0xc00;
        androidx.compose.ui.Modifier usedModifier;
        if ((dirty2 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            // The column is built on the empty modifier, and that same value is recorded as
            // usedModifier for the restart lambda.
            ui.EmptyModifier root = ui.EmptyModifier.instance;
            // Node setup: the measure policy, composition locals, compound key hash and
            // materialized modifier are applied to a reusable layout node, which is only created
            // while the composer is inserting and reused otherwise.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = layoutcore.ColumnPolicies.columnMeasurePolicy(layouts.Arrangements.top, ui.Alignments.start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, root);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setPolicy, columnPolicy);
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            // The key hash is written only when inserting or when the stored value differs,
            // avoiding a write on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setModifier, materialized);
            // The section title is read from titleRes through L_2.t0 and drawn with the label
            // style, the palette text color and the title weight, padded with 16 on both
            // horizontal sides.
            String title = L_2.t0(titleRes, composer);
            TextStyle labelStyle = ((ThemeHolder) composer.consume(LocalTypography.current)).labelStyle;
            long textColor = ((material.Palette) composer.consume(PaletteLocals.current)).textColor;
            androidx.compose.ui.text.font.FontWeight titleWeight = fonts.FontWeights.titleWeight;
            float horizontalPadding = 16;
            Text2.text(title, androidx.compose.foundation.layout.c_2.i(root, horizontalPadding, 0.0F, 2), textColor, 0L, null, titleWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, labelStyle, composer, 196656, 0, 65496);
            // A spacer built from d_2.c(root, 8) separates the title from the first row.
            layoutkit.ContextRunner.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, 8));
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            composer.startReplaceGroup(-1590142317);
            boolean configurationChanged = composer.changed(configuration);
            Object widthSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.k.a;
            // The cell width is recomputed only when the configuration changes. screenWidthDp is
            // an int, so the division truncates before the value becomes a float: 411 gives (411 -
            // 16) / 4 = 395 / 4 = 98.0.
            if (configurationChanged || widthSlot == empty) {
                float width = (configuration.screenWidthDp - 16) / 4;
                widthSlot = width;
                composer.updateRememberedValue(widthSlot);
            }
            float itemWidth = (Float) widthSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1590138864);
            Iterable iterable = (Iterable) services;
            // Each window returned by CollectionUtilKt.windowed(4, 4, services) becomes one row
            // node with its own policy, locals and key hash, its cells laid out from the start.
            for (List row : (ArrayList<List>) lists.CollectionUtilKt.windowed(4, 4, (List) iterable)) {
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = layoutcore.RowPolicies.rowMeasurePolicy(layouts.Arrangements.start, ui.Alignments.top, composer, 0);
                int rowKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterialized = layoutkit.ContextRunner.materialize(composer, root);
                uinode.NodeFactory rowFactory = uinode.NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setPolicy, rowPolicy);
                androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setLocals, rowLocals);
                uinode.NodeSetter rowSetKeyHash = uinode.NodeSetters.setKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    store.ConfigStore.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                }
                androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setModifier, rowMaterialized);
                composer.startReplaceGroup(1125558613);
                for (app.model2.SnapService service : (List<app.model2.SnapService>) row) {
                    composer.startReplaceGroup(1261373996);
                    // (dirty2 & 0x380) == 256 means onClick read changed; only then is each cell's
                    // FactoryWrapper rebuilt, otherwise the remembered one is reused.
                    int onClickChanged = (dirty2 & 0x380) == 256 ? 1 : 0;
                    Object clickSlot = composer.rememberedValue();
                    if (onClickChanged != 0 || clickSlot == empty) {
                        clickSlot = new viewhost.FactoryWrapper(1, onClick);
                        composer.updateRememberedValue(clickSlot);
                    }
                    kotlin.jvm.functions.Function1 itemClick = (kotlin.jvm.functions.Function1) clickSlot;
                    composer.endReplaceGroup();
                    // Each cell gets d_2.m(root, itemWidth) and padding built from 16; 3072
                    // (0xc00) writes 0b011 into the padding slot so serviceRow does not query it,
                    // while the other slots stay unknown.
                    serviceRow(service, itemClick, androidx.compose.foundation.layout.d_2.m(root, itemWidth),
                            androidx.compose.foundation.layout.c_2.a(1, 0.0F, horizontalPadding), composer, 3072);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            usedModifier = root;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // GridRecompose receives usedModifier rather than the parameter, so a restart reuses
            // what this pass used.
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new GridRecompose(titleRes, services, onClick, usedModifier, changed, 0));
        }
    }

    // Optionally widens the range over adjacent whitespace, then emits commands that collapse the selection and delete the range.
    public static void expandSelectionToWord(long range, androidx.compose.ui.text.AnnotatedString text, boolean adjust, util.EditSink sink) {
        if (adjust) {
            int zero = TextRanges.zero;
            // The range packs start in the high 32 bits and end in the low 32 bits. At either edge
            // of the text the neighbouring code point is taken as 10, a line feed.
            int start = (int) (range >> 32);
            int end = (int) (range & 0xffffffffL);
            int after = 10;
            int before;
            if (start > 0) {
                before = Character.codePointBefore(text, start);
            } else {
                before = 10;
            }
            if (end < text.getText().length()) {
                after = Character.codePointAt(text, end);
            }
            // Spaces are absorbed on one side only: leading inline spaces when the next character
            // is a space or punctuation, otherwise trailing ones when the previous character is.
            // Example, assuming ' ' passes isInlineSpace and 10 passes isSpace: in "foo bar" with
            // range (4, 7), before is ' ' and after is 10, so start walks back to 3 and the range
            // becomes (3, 7).
            if (chars.CodePoints.isInlineSpace(before) && (chars.CodePoints.isSpace(after) || chars.CodePoints.isPunctuation(after))) {
                do {
                    start -= Character.charCount(before);
                    // Stopping at 0 keeps codePointBefore from being called at the very start of
                    // the text.
                    if (start == 0) {
                        break;
                    }
                    before = Character.codePointBefore(text, start);
                } while (chars.CodePoints.isInlineSpace(before));
                range = com.facebook.appevents.h_2.g(start, end);
            } else if (chars.CodePoints.isInlineSpace(after) && (chars.CodePoints.isSpace(before) || chars.CodePoints.isPunctuation(before))) {
                while (true) {
                    // Character.charCount steps over surrogate pairs, so a supplementary character
                    // is never split; the loop ends at the text end or at the first character that
                    // is not an inline space.
                    end += Character.charCount(after);
                    if (end != text.getText().length()) {
                        after = Character.codePointAt(text, end);
                        if (chars.CodePoints.isInlineSpace(after)) {
                            continue;
                        }
                    }
                    range = com.facebook.appevents.h_2.g(start, end);
                    break;
                }
            }
        }
        int selection;
        // The cursor collapses to the range end (low 32 bits) and DeleteAround gets the range
        // length and 0; both go to the sink in one CommandBatch, select first, so the delete
        // counts from the collapsed cursor. In the example the cursor goes to 7 with length 4.
        input.SelectRange select = new input.SelectRange(selection = (int) (0xffffffffL & range), selection);
        int length = TextRanges.length(range);
        input.EditCommand[] edits = {select, new input.DeleteAround(length, 0)};
        sink.invoke(new commands.CommandBatch(edits));
    }

    public static final void popup(kotlin.jvm.functions.Function0 onDismissRequest, androidx.compose.ui.window.DialogProperties properties, lambdas.ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-2032877254);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(properties) ? 32 : 16;
        }
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(content) ? 256 : 128) : dirty;
        // dirty2 & 0x3fe hands the three parameter slots (bits 1–9) to Dialog and drops bit 0;
        // ComposerCallsKt.K receives bit 0 and whether any slot reads other than unchanged.
        if (androidx.compose.runtime.ComposerCallsKt.K(composer, dirty2 & 1, (dirty2 & 0x93) != 146)) {
            // Compose's Dialog: a dialog window (with its own saved id, layout direction and
            // density) hosting the content, dismissed through onDismissRequest.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, properties, (kotlin.jvm.functions.Function2) content, composer, dirty2 & 0x3fe, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // PopupRecompose gets the caller's changed bits, so a restart repeats the same change
            // analysis.
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new restarts.PopupRecompose(onDismissRequest, properties, content, changed, 6));
        }
    }

    public static void saveAppLocales(Context context, String appLocaleTags) {
        // An empty tag string means no app locales: the record file is deleted instead of written,
        // and getAppLocales returns "" when the file is missing.
        if (appLocaleTags.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }

        FileOutputStream fileOutputStream;
        try {
            // Mode 0 (MODE_PRIVATE) replaces any earlier record; if the file cannot be opened
            // nothing is saved and no error reaches the caller.
            fileOutputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
        } catch (FileNotFoundException notFound) {
            return;
        }

        XmlSerializer newSerializer = Xml.newSerializer();

        try {
            // The record is one locales element with an application_locales attribute in a UTF-8
            // standalone document, the shape getAppLocales reads back. Serializer errors are
            // swallowed; getAppLocales returns "" for a file it cannot parse and then deletes it.
            try {
                newSerializer.setOutput(fileOutputStream, null);
                newSerializer.startDocument("UTF-8", Boolean.TRUE);
                newSerializer.startTag(null, "locales");
                newSerializer.attribute(null, "application_locales", appLocaleTags);
                newSerializer.endTag(null, "locales");
                newSerializer.endDocument();
            } catch (Exception ignored) {
            }
        } finally {
            try {
                // The stream is closed in finally whether or not writing succeeded, and a failure
                // to close is ignored.
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static final void gradientLoadingShimmer(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(445576909);
        androidx.compose.ui.Modifier usedModifier;
        // (changed | 6) makes the modifier slot read as known, so only bit 0 (forced
        // recomposition) and the composer's skipping flag decide whether to skip.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            usedModifier = ui.EmptyModifier.instance;
            // The offset runs from -1 to 1 over 1500 ms with linear easing and repeats without
            // end; the strings label the transition and the animation.
            androidx.compose.runtime.State offset = animation.Transitions.animateFloat(animation.Transitions.rememberInfinite("gradient_loading", composer, 0), -1.0F, 1.0F,
                    animation.Repeatables.infinite(new TweenSpec(1500, 0, animation.Easings.linear), 0L, 6), "gradient_offset", composer, 29064, 0);
            // Seven stops: stops 0, 2, 4 and 6 share one color and alternate with three other
            // colors.
            paint.ColorDefaults[] stops = new paint.ColorDefaults[7];
            stops[0] = new paint.ColorDefaults(paint.ColorUtil.fromLong(2583691263L));
            stops[1] = new paint.ColorDefaults(paint.ColorUtil.fromLong(2580862164L));
            stops[2] = new paint.ColorDefaults(paint.ColorUtil.fromLong(2583691263L));
            paint.ColorDefaults fourth = new paint.ColorDefaults(paint.ColorUtil.fromLong(2579414718L));
            paint.ColorDefaults fifth = new paint.ColorDefaults(paint.ColorUtil.fromLong(2583691263L));
            paint.ColorDefaults sixth = new paint.ColorDefaults(paint.ColorUtil.fromLong(2578098858L));
            paint.ColorDefaults seventh = new paint.ColorDefaults(paint.ColorUtil.fromLong(2583691263L));
            stops[3] = fourth;
            stops[4] = fifth;
            stops[5] = sixth;
            stops[6] = seventh;
            List shimmerColors = lists.CollectionsKt.listOf(stops);
            androidx.compose.ui.Modifier fillParent = androidx.compose.foundation.layout.d_2.c;
            // Start and end are offset * 500 ∓ 250 on both axes, so the band spans 500 along the
            // diagonal and slides from (-750, -750)–(-250, -250) at offset -1 to (250, 250)–(750,
            // 750) at offset 1. Example offset 0: start (-250, -250), end (250, 250).
            float startX = ((Number) offset.getValue()).floatValue() * 500.0F - 250.0F;
            float startY = ((Number) offset.getValue()).floatValue() * 500.0F - 250.0F;
            // Each point packs x's raw float bits in the high 32 bits and y's in the low 32, the
            // packed form handed to LinearGradientBrush. Reading offset.getValue() during
            // composition ties this shimmer to each animation frame.
            long startPacked = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
            float endX = ((Number) offset.getValue()).floatValue() * 500.0F + 250.0F;
            float endY = ((Number) offset.getValue()).floatValue() * 500.0F + 250.0F;
            long endPacked = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
            layoutcore.BoxPolicies.box(androidx.compose.foundation.a_2.a(fillParent, new paint.LinearGradientBrush(shimmerColors, null, startPacked, endPacked, 0), null, 6), composer, 0);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new app.passport.ui.RecomposeLambda(changed, 4, usedModifier));
        }
    }

    public static final void iconBadge(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-543742919);
        // Same skip test as gradientLoadingShimmer: only bit 0 of changed decides.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            modifier = ui.EmptyModifier.instance;
            // The background is a circle on d_2.i(modifier, 28) filled with a fixed color; the
            // centered icon uses d_2.i(modifier, 16) and ColorDefaults.baseColor, both starting
            // from the empty modifier assigned above.
            androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.i(modifier, 28),
                    paint.ColorUtil.fromLong(4294198070L), shapes.Shapes.circle);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = layoutcore.BoxPolicies.boxMeasurePolicy(ui.Alignments.center, false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, background);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setPolicy, boxPolicy);
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setModifier, materialized);
            androidx.compose.ui.graphics.painter.Painter painter = com.facebook.appevents.o_2.E(2131231616, composer, 6);
            long tint = paint.ColorDefaults.baseColor;
            widgets.IconViews.painterIcon(painter, null, androidx.compose.foundation.layout.d_2.i(modifier, 16), tint, composer, 3504, 0);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new app.passport.ui.RecomposeLambda(changed, 2, modifier));
        }
    }

    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        // Canvas.quickReject returns true when the rectangle lies entirely outside the current
        // clip, so the caller can skip drawing it; false does not promise that the area is
        // visible.
        return canvas.quickReject(left, top, right, bottom);
    }

    public static final void loadingSpinner(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-439473258);
        // Same skip test on bit 0 alone.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            modifier = ui.EmptyModifier.instance;
            androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.i(modifier, 28),
                    paint.ColorUtil.fromInt(1711276032), shapes.Shapes.circle);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = layoutcore.BoxPolicies.boxMeasurePolicy(ui.Alignments.center, false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, background);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setPolicy, boxPolicy);
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setModifier, materialized);
            // The angle runs from 0 to 360 over 1000 ms, linear and repeating; reading it while
            // building the icon modifier recomposes the spinner on each frame.
            androidx.compose.animation.core.InfiniteTransition transition = animation.Transitions.rememberInfinite("loading_item", composer, 0);
            androidx.compose.animation.core.Easing linear = animation.Easings.linear;
            androidx.compose.runtime.State rotationTransition = animation.Transitions.animateFloat(transition, 0.0F, 360.0F,
                    animation.Repeatables.infinite(new TweenSpec(1000, 0, linear), 0L, 6), "loading_item", composer, 29112, 0);
            androidx.compose.ui.graphics.painter.Painter painter = com.facebook.appevents.o_2.E(2131231556, composer, 6);
            long tint = paint.ColorDefaults.accentColor;
            // a_2.U receives d_2.i(modifier, 18) together with the current angle.
            widgets.IconViews.painterIcon(painter, null,
                    android.support.v4.media.session.a_2.U(androidx.compose.foundation.layout.d_2.i(modifier, 18),
                    ((Number) rotationTransition.getValue()).floatValue()), tint, composer, 3120, 0);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new app.passport.ui.RecomposeLambda(changed, 3, modifier));
        }
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        // True when the path's bounds lie entirely outside the current clip.
        return canvas.quickReject(path);
    }

    public static final void serviceItem(app.model2.SnapService service, boolean twoColumns, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(368228957);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(service) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(twoColumns) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Skips when service, twoColumns, onClick and modifier all read unchanged and bit 0 is
        // clear (0x493 against 0x492 = 1170).
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long cardColor = app.ui.theme.ColorPalette.cardColor;
            androidx.compose.foundation.shape.RoundedCornerShape shape = shapes.Shapes.rounded(4);
            androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.d_2.c(modifier, 80);
            float elevation = 0;
            composer.startReplaceGroup(21050193);
            // The click lambda is rebuilt when onClick ((dirty & 0x380) == 256) or service ((dirty
            // & 0xe) == 4) reads changed, so it never holds an outdated service.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == androidx.compose.runtime.k.a) {
                clickSlot = new ServiceClick(onClick, service, 0);
                composer.updateRememberedValue(clickSlot);
            }
            kotlin.jvm.functions.Function0 click = (kotlin.jvm.functions.Function0) clickSlot;
            composer.endReplaceGroup();
            // Button2.render gets d_2.c(modifier, 80), a shape rounded with 4, the card color and
            // zero elevation; the content lambda is remembered under a fixed key and built from
            // service and twoColumns.
            app.viewmodel.factories.Button2.render(click, cardModifier, false, shape, cardColor, 0L, elevation, null, null,
                    composelambda.ComposableLambdas.rememberLambda(482268658, new ServiceCardContent(service, twoColumns), composer), composer, 12582912, 868);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new ServiceRecompose(service, twoColumns, onClick, modifier, changed, 1));
        }
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rect) {
        // True when the rectangle lies entirely outside the current clip.
        return canvas.quickReject(rect);
    }

    public static final void surfaceTypeContent(androidx.media3.common.Player state, androidx.compose.ui.Modifier modifier, int surfaceType, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(12998269);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(surfaceType) ? 256 : 128;
        }
        // Skips when player, modifier and surfaceType read unchanged and bit 0 is clear (0x93
        // against 0x92 = 146).
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = androidx.compose.runtime.k.a;
            // surfaceType picks the view: 1 uses the SurfaceView factory and handlers, 2 the
            // TextureView ones, and any other value throws IllegalArgumentException. The empty
            // replace group before the throw keeps start and end calls paired.
            if (surfaceType != 1) {
                if (surfaceType != 2) {
                    composer.startReplaceGroup(-316847687);
                    composer.endReplaceGroup();
                    throw new IllegalArgumentException(strings.Concat.withInt(surfaceType, "Unrecognized surface type: "));
                }
                composer.startReplaceGroup(-316854624);
                composer.startReplaceGroup(-316852323);
                Object factorySlot = composer.rememberedValue();
                // Factory and motion handlers are singletons remembered once per branch, so
                // embeddedViewHost receives the same instances on every pass and its effect is not
                // rebuilt because of them.
                if (factorySlot == empty) {
                    factorySlot = viewhost.TextureViewFactory.instance;
                    composer.updateRememberedValue(factorySlot);
                }
                functions.CallableRef factoryRef = (functions.CallableRef) factorySlot;
                composer.endReplaceGroup();
                kotlin.jvm.functions.Function1 factory = (kotlin.jvm.functions.Function1) factoryRef;
                composer.startReplaceGroup(-316851093);
                Object motionSlot = composer.rememberedValue();
                if (motionSlot == empty) {
                    motionSlot = viewhost.TextureViewTouch.instance;
                    composer.updateRememberedValue(motionSlot);
                }
                functions.CallableRef motionRef = (functions.CallableRef) motionSlot;
                composer.endReplaceGroup();
                kotlin.jvm.functions.Function2 onMotionEvent = (kotlin.jvm.functions.Function2) motionRef;
                composer.startReplaceGroup(-316849363);
                Object genericSlot = composer.rememberedValue();
                if (genericSlot == empty) {
                    genericSlot = viewhost.TextureViewGeneric.instance;
                    composer.updateRememberedValue(genericSlot);
                }
                functions.CallableRef genericRef = (functions.CallableRef) genericSlot;
                composer.endReplaceGroup();
                // 0x6d80 writes 0b011 into slots 2–4, those of the three remembered singletons,
                // while dirty & 0xe and dirty & 0x70 pass the player and modifier slots, so
                // embeddedViewHost only queries the player and modifier.
                embeddedViewHost(state, modifier, factory, onMotionEvent, (kotlin.jvm.functions.Function2) genericRef, composer, dirty & 0xe | 0x6d80 | dirty & 0x70);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-316862560);
                composer.startReplaceGroup(-316860259);
                Object factorySlot = composer.rememberedValue();
                if (factorySlot == empty) {
                    factorySlot = viewhost.SurfaceViewFactory.instance;
                    composer.updateRememberedValue(factorySlot);
                }
                functions.CallableRef factoryRef = (functions.CallableRef) factorySlot;
                composer.endReplaceGroup();
                kotlin.jvm.functions.Function1 factory = (kotlin.jvm.functions.Function1) factoryRef;
                composer.startReplaceGroup(-316859029);
                Object motionSlot = composer.rememberedValue();
                if (motionSlot == empty) {
                    motionSlot = viewhost.SurfaceViewTouch.instance;
                    composer.updateRememberedValue(motionSlot);
                }
                functions.CallableRef motionRef = (functions.CallableRef) motionSlot;
                composer.endReplaceGroup();
                kotlin.jvm.functions.Function2 onMotionEvent = (kotlin.jvm.functions.Function2) motionRef;
                composer.startReplaceGroup(-316857299);
                Object genericSlot = composer.rememberedValue();
                if (genericSlot == empty) {
                    genericSlot = viewhost.SurfaceViewGeneric.instance;
                    composer.updateRememberedValue(genericSlot);
                }
                functions.CallableRef genericRef = (functions.CallableRef) genericSlot;
                composer.endReplaceGroup();
                embeddedViewHost(state, modifier, factory, onMotionEvent, (kotlin.jvm.functions.Function2) genericRef, composer, dirty & 0xe | 0x6d80 | dirty & 0x70);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new viewhost.HostRecompose(state, modifier, surfaceType, changed));
        }
    }

    public static String getAppLocales(Context context) {
        String appLocalesAsBCP47Tags = "";

        FileInputStream fileInputStream;
        // A missing record file yields "" with nothing else done.
        try {
            fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } catch (FileNotFoundException notFound) {
            return appLocalesAsBCP47Tags;
        }

        try {
            XmlPullParser newPullParser = Xml.newPullParser();
            newPullParser.setInput(fileInputStream, "UTF-8");

            // The depth before the root element bounds the scan: an end tag back at that depth
            // means the document ended without a locales element.
            int depth = newPullParser.getDepth();

            while (true) {
                int next = newPullParser.next();
                // In XmlPullParser 1 is END_DOCUMENT, 3 END_TAG and 4 TEXT; end tags and text are
                // skipped, so only start tags reach the name check.
                if (next == 1) {
                    break;
                }
                if (next == 3 && newPullParser.getDepth() <= depth) {
                    break;
                }
                if (next == 3 || next == 4) {
                    continue;
                }
                // The first start tag named "locales" supplies the attribute and ends the scan;
                // other start tags are passed over.
                if (newPullParser.getName().equals("locales")) {
                    appLocalesAsBCP47Tags = newPullParser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (XmlPullParserException | IOException ignored) {
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException ignored) {
            }
        }

        // An empty result also deletes the record file, so a record that is empty or could not be
        // parsed is not read again.
        if (appLocalesAsBCP47Tags.isEmpty()) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }

        return appLocalesAsBCP47Tags;
    }

    public static final void embeddedViewHost(androidx.media3.common.Player state, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 factory,
            kotlin.jvm.functions.Function2 onMotionEvent, kotlin.jvm.functions.Function2 onGenericMotionEvent, androidx.compose.runtime.Composer composer,
            int changed) {
        composer.startRestartGroup(921581664);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(factory) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onMotionEvent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onGenericMotionEvent) ? 16384 : 8192;
        }
        // The mask 0x2493 covers bit 0 and the low bit of all five slots; 9362 (0x2492) is every
        // slot unchanged.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1838684430);
            Object viewSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.k.a;
            // The view state starts as null and is filled by the ViewCapture callback once a_2.b
            // has created the view.
            if (viewSlot == empty) {
                viewSlot = androidx.compose.runtime.v_2.w(null);
                composer.updateRememberedValue(viewSlot);
            }
            MutableState androidViewState = (MutableState) viewSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1838681473);
            // The factory wrapper is rebuilt only when factory reads changed ((dirty & 0x380) ==
            // 256); update and capture are remembered once, each under its own key through
            // HashCombiner.nextSlot.
            int factoryChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object factorySlot = composer.rememberedValue();
            if (factoryChanged != 0 || factorySlot == empty) {
                factorySlot = new viewhost.FactoryWrapper(0, factory);
                composer.updateRememberedValue(factorySlot);
            }
            kotlin.jvm.functions.Function1 wrappedFactory = (kotlin.jvm.functions.Function1) factorySlot;
            Object updateSlot = app.compose.lambda.HashCombiner.nextSlot(-1838680401, composer, false);
            if (updateSlot == empty) {
                updateSlot = new viewhost.UpdateNoop(0);
                composer.updateRememberedValue(updateSlot);
            }
            kotlin.jvm.functions.Function1 update = (kotlin.jvm.functions.Function1) updateSlot;
            Object captureSlot = app.compose.lambda.HashCombiner.nextSlot(-1838679846, composer, false);
            if (captureSlot == empty) {
                captureSlot = new viewhost.ViewCapture(androidViewState, 0);
                composer.updateRememberedValue(captureSlot);
            }
            kotlin.jvm.functions.Function1 capture = (kotlin.jvm.functions.Function1) captureSlot;
            composer.endReplaceGroup();
            // dirty & 0x70 forwards the modifier slot, and 0x6180 writes 0b011 into slots 2 and 4,
            // those of update and capture, leaving the factory slot unknown.
            androidx.compose.ui.viewinterop.a_2.b(wrappedFactory, modifier, update, null, capture, composer, dirty & 0x70 | 0x6180, 8);
            // Reading the state here subscribes this composition, so when ViewCapture stores the
            // view the host recomposes and reaches the effect below; on the first pass the view is
            // still null and no effect is set up.
            View view = (View) androidViewState.getValue();
            if (view != null) {
                composer.startReplaceGroup(-898425590);
                // The effect block is rebuilt when the player or the view instance changes, or
                // when onGenericMotionEvent ((dirty & 0xe000) == 16384) or onMotionEvent ((dirty &
                // 0x1c00) == 2048) reads changed.
                boolean effectChanged = composer.changedInstance(state) | composer.changedInstance(view) | (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048;
                Object effectSlot = composer.rememberedValue();
                if (effectChanged || effectSlot == empty) {
                    viewhost.MotionEffect motionEffect = new viewhost.MotionEffect(state, view, onMotionEvent, onGenericMotionEvent, null);
                    composer.updateRememberedValue(motionEffect);
                    effectSlot = motionEffect;
                }
                kotlin.jvm.functions.Function2 pointerInputBlock = (kotlin.jvm.functions.Function2) effectSlot;
                composer.endReplaceGroup();
                // v_2.g receives the view, the player and the MotionEffect block.
                androidx.compose.runtime.v_2.g(view, state, pointerInputBlock, composer);
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new viewhost.HostViewRecompose(state, modifier, factory, onMotionEvent, onGenericMotionEvent, changed));
        }
    }

    public static final blur.BlurState rememberBlurState(androidx.compose.runtime.Composer composer) {
        // A replace group rather than a restart group: this returns a value, so it recomposes as
        // part of its caller.
        composer.startReplaceGroup(-1050971784);
        float radius = blur.BlurDefaults.radius;
        boolean supported;
        // Blur counts as supported from API 31 on.
        if (Build.VERSION.SDK_INT >= 31) {
            supported = true;
        } else {
            supported = false;
        }
        composer.startReplaceGroup(1226086627);
        // The BlurState is created once with the support flag and then reused on every pass.
        Object stateSlot = composer.rememberedValue();
        if (stateSlot == androidx.compose.runtime.k.a) {
            stateSlot = new blur.BlurState(supported);
            composer.updateRememberedValue(stateSlot);
        }
        blur.BlurState blurState = (blur.BlurState) stateSlot;
        composer.endReplaceGroup();
        MutableState enabled = blurState.enabled;
        // enabled is written on every call, so each time this runs it is set back to the support
        // flag, replacing any value written to it in between.
        Boolean enabledValue = supported;
        ((MutableState) enabled).setValue(enabledValue);
        composer.endReplaceGroup();
        return blurState;
    }

    public static final void imagePreview(app.media.gallery.SnapAsset asset, themes.ThemeSupport modelInfo, RemovedImageData controlsState, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(409435775);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(asset) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modelInfo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(controlsState) ? 256 : 128;
        }
        // The modifier's slot is computed inline only for the skip test; it is not kept in dirty.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changed(modifier) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // a_2.a receives the modifier and 0.74F; the preview uses a shape rounded with 8 and a
            // border of width 1 in a fixed color.
            androidx.compose.ui.Modifier previewModifier = androidx.compose.foundation.layout.a_2.a(modifier, 0.74F);
            androidx.compose.foundation.shape.RoundedCornerShape previewShape = shapes.Shapes.rounded(8);
            androidx.compose.foundation.BorderStroke borderStroke = layoutkit.ContextRunner.border(paint.ColorUtil.fromInt(335544320), 1);
            com.bumptech.glide.c_2.c(previewModifier, previewShape, cards.CardColorsFactory.colors(paint.ColorDefaults.baseColor, composer, 6), null, borderStroke,
                    composelambda.ComposableLambdas.rememberLambda(-1737980723, new ScreenContentLambda(controlsState, asset, modelInfo, 2), composer), composer, 221184, 8);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new RecomposeCall(asset, modelInfo, controlsState, modifier, changed, 8));
        }
    }

    public static void postOnMainThread(Runnable task) {
        // postDelayed with 0 still queues the task behind pending messages, so even a call made on
        // the main thread runs it later, not inline. Each call creates a new Handler, but all of
        // them post to the one main looper.
        new Handler(Looper.getMainLooper()).postDelayed(task, 0L);
    }

    public static final void serviceRow(app.model2.SnapService service, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues innerPadding,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1884233742);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(service) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(innerPadding) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(484413221);
            int serviceBits = dirty & 0xe;
            // The click lambda is remembered and rebuilt when service ((dirty & 0xe) == 4) or
            // onClick ((dirty & 0x70) == 32) reads changed.
            int clickChanged = (serviceBits == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == androidx.compose.runtime.k.a) {
                clickSlot = new ServiceClick(onClick, service, 1);
                composer.updateRememberedValue(clickSlot);
            }
            kotlin.jvm.functions.Function0 click = (kotlin.jvm.functions.Function0) clickSlot;
            composer.endReplaceGroup();
            // The whole cell, icon and label, is one clickable box; the badge is a sibling of the
            // column inside that box, so it can be aligned to the box's top end.
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.a_2.e(modifier, false, null, click, 7);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = layoutcore.BoxPolicies.boxMeasurePolicy(ui.Alignments.topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, clickable);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            uinode.NodeSetter setPolicy = uinode.NodeSetters.setPolicy;
            androidx.compose.runtime.v_2.A(composer, setPolicy, boxPolicy);
            uinode.NodeSetter setLocals = uinode.NodeSetters.setLocals;
            androidx.compose.runtime.v_2.A(composer, setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            uinode.NodeSetter setModifier = uinode.NodeSetters.setModifier;
            androidx.compose.runtime.v_2.A(composer, setModifier, materialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            ui.EmptyModifier root = ui.EmptyModifier.instance;
            // innerPadding is applied before the width fill, and the column centers the icon and
            // label horizontally.
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.c_2.f(root, innerPadding);
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.ui.Modifier columnModifier = padded.then(fillWidth);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = ui.Alignments.centerHorizontally;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = layoutcore.ColumnPolicies.columnMeasurePolicy(layouts.Arrangements.top, centerHorizontally, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = layoutkit.ContextRunner.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, setPolicy, columnPolicy);
            androidx.compose.runtime.v_2.A(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                store.ConfigStore.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, setModifier, columnMaterialized);
            // 0x30 writes 0b011 into the icon modifier's slot, and serviceBits forwards this
            // call's service slot unchanged.
            serviceIcon(service, androidx.compose.foundation.layout.d_2.i(root, 32), composer, 0x30 | serviceBits);
            String shortLabel = L_2.t0(service.shortLabelRes, composer);
            TextStyle captionStyle = ((ThemeHolder) composer.consume(LocalTypography.current)).captionStyle;
            long labelColor = app.ui.theme.ColorPalette.labelColor;
            androidx.compose.ui.text.font.FontWeight labelWeight = fonts.FontWeights.labelWeight;
            float spacing = 8;
            // The short label uses the caption style, label color and label weight, with padding
            // from c_2.k(root, 8, 8, 8, 0) and the full width.
            Text2.text(shortLabel, androidx.compose.foundation.layout.c_2.k(root, spacing, spacing, spacing, 0.0F, 8).then(fillWidth), labelColor, 0L, null, labelWeight, null,
                    0L, null, text.TextAligns.of(3), 0L, 2, false, 2, 2, null, captionStyle, composer, 196608, 27696, 38360);
            composer.endNode();
            composer.startReplaceGroup(-792772004);
            app.model2.ServiceTag none = app.model2.ServiceTag.NONE;
            app.model2.ServiceTag tag = service.tag;
            // Only tags other than NONE draw a badge; its drawable comes from getStatusIconRes and
            // it is aligned to the box's top end through boxScope, padded with 6 and 8.
            if (tag != none) {
                images.Images.image(com.facebook.appevents.o_2.E(getStatusIconRes(tag), composer, 0), null,
                        androidx.compose.foundation.layout.c_2.k(boxScope.a(root, ui.Alignments.topEnd), 6, spacing, 0.0F, 0.0F, 12), null, null,
                        0.0F, null, composer, 48, 120);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new RecomposeCall(service, onClick, modifier, innerPadding, changed));
        }
    }

    public static long addExact(long j, long j2) {
        // Overflow happens only when both operands share a sign and the sum's sign differs: (j ^
        // j3) < 0 tests the flip, (j ^ j2) >= 0 the equal signs. Example: Long.MAX_VALUE + 1 wraps
        // to Long.MIN_VALUE, both tests hold and it throws; 5 + -7 never throws.
        long j3 = j + j2;
        if ((j ^ j3) < 0L && (j ^ j2) >= 0L) {
            throw new ArithmeticException(strings.Concat.builder("The calculation caused an overflow: ", j, " + ").append(j2).toString());
        }
        return j3;
    }

    public static final void panelContent(PanelEvent event, kotlin.jvm.functions.Function0 onCloseClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer,
            int changed) {
        composer.startRestartGroup(-195083968);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(event) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCloseClick) ? 32 : 16;
        }
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty;
        // Skips when event, onCloseClick and modifier read unchanged and bit 0 is clear (0x93
        // against 0x92 = 146).
        if ((dirty2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillParent = androidx.compose.foundation.layout.d_2.c;
            // The column fills the caller's modifier, paints the base color as a rectangle and
            // applies window insets selected by InsetSides(3, 1).
            androidx.compose.ui.Modifier panelModifier = layoutkit.ContextRunner.insetsPadding(
                    androidx.compose.foundation.a_2.b(modifier.then(fillParent), paint.ColorDefaults.baseColor, paint.ColorUtil.rectShape), new InsetSides(3, 1));
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = layoutcore.ColumnPolicies.columnMeasurePolicy(layouts.Arrangements.top, ui.Alignments.start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, panelModifier);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setPolicy, columnPolicy);
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setModifier, materialized);
            // The top bar comes from W.r_2.a with a title lambda built from event and a close
            // lambda built from onCloseClick, each remembered under a fixed key.
            W.r_2.a(composelambda.ComposableLambdas.rememberLambda(807711493, new home.TitleContent(event, 4), composer), null,
                    composelambda.ComposableLambdas.rememberLambda(-968363581, new app.screen.ScaffoldContent(onCloseClick, 8), composer), null,
                    0.0F, null, null, composer, 390, 250);
            // Items lay out in 2 fixed columns; the grid takes the remaining height through a
            // weight element of 1 and has padding 16 on all sides with spacing 8 in both
            // directions.
            androidx.compose.foundation.lazy.grid.GridCells.Fixed cells = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(2);
            if (!(1.0F > 0.0)) {
                checks.Requirements.fail("invalid weight; must be greater than zero");
            }
            androidx.compose.ui.Modifier weightedFillParent = fillParent.then(new LayoutWeightElement(com.facebook.appevents.o_2.j(1.0F, Float.MAX_VALUE), true));
            float horizontalPadding = 16;
            FixedPadding contentPadding = new FixedPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
            float itemSpacing = 8;
            layouts.SpacedArrangement horizontalArrangement = layouts.Arrangements.spacedBy(itemSpacing);
            layouts.SpacedArrangement verticalArrangement = layouts.Arrangements.spacedBy(itemSpacing);
            composer.startReplaceGroup(124592146);
            // The items lambda is rebuilt only when event reads changed; otherwise the grid keeps
            // the remembered one.
            int eventChanged = (dirty2 & 0xe) == 4 ? 1 : 0;
            Object itemsSlot = composer.rememberedValue();
            if (eventChanged != 0 || itemsSlot == androidx.compose.runtime.k.a) {
                itemsSlot = new panel.ItemsContent(event, 3);
                composer.updateRememberedValue(itemsSlot);
            }
            kotlin.jvm.functions.Function1 items = (kotlin.jvm.functions.Function1) itemsSlot;
            composer.endReplaceGroup();
            app.remove.compose2.ComposeUtilsKt.grid(cells, weightedFillParent, null, contentPadding, false, verticalArrangement, horizontalArrangement, null, false, null,
                    items, composer, 1772544, 0, 916);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new TripleRecompose(event, onCloseClick, modifier, changed, 11));
        }
    }

    public static int toIntExact(long j) {
        // Bounds are inclusive: Integer.MIN_VALUE and Integer.MAX_VALUE pass, while 2147483648L
        // throws with the value in the message.
        if (-2147483648L > j || j > 2147483647L) {
            throw new ArithmeticException(store.ConfigStore.withLong(j, "Value cannot fit in an int: "));
        }
        return (int) j;
    }

    public static final void viewModelScreen(PanelViewModel viewModel, kotlin.jvm.functions.Function0 onCloseClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-443347473);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier's slot is forced to 0x180, so only viewModel and onCloseClick decide
        // skipping.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onCloseClick) ? 32 : 16) : dirty) | 0x180;
        if ((dirty2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Content uses the empty modifier, which is also what the restart lambda receives.
            modifier = ui.EmptyModifier.instance;
            // Both view-model streams are turned into states through glide.c_2.x; reading their
            // values below recomposes this screen when either changes.
            MutableState eventState = com.bumptech.glide.c_2.x(viewModel.events, composer);
            MutableState valueState = com.bumptech.glide.c_2.x(viewModel.values, composer);
            PanelValue currentValue = (PanelValue) valueState.getValue();
            composer.startReplaceGroup(2067200163);
            // The CloseEffect block is rebuilt when onCloseClick reads changed or the value state
            // object differs; v_2.f receives it together with the current value.
            boolean effectChanged = (dirty2 & 0x70) == 32 | composer.changed(valueState);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == androidx.compose.runtime.k.a) {
                effectSlot = new panel.CloseEffect(onCloseClick, valueState, null);
                composer.updateRememberedValue(effectSlot);
            }
            kotlin.jvm.functions.Function2 stateObserver = (kotlin.jvm.functions.Function2) effectSlot;
            composer.endReplaceGroup();
            androidx.compose.runtime.v_2.f(composer, stateObserver, currentValue);
            // dirty2 & 0x3f0 keeps the onCloseClick and modifier slots, which sit at the same
            // positions in panelContent, and clears the first slot, so panelContent compares the
            // event itself.
            panelContent((PanelEvent) eventState.getValue(), onCloseClick, modifier, composer, dirty2 & 0x3f0);
        }
        androidx.compose.ui.Modifier usedModifier = modifier;
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new TripleRecompose(viewModel, onCloseClick, usedModifier, changed, 10));
        }
    }

    public static final ExtractedText toExtractedText(editing.EditorValue value) {
        ExtractedText extracted = new ExtractedText();
        String content = value.text.getText();
        extracted.text = content;
        extracted.startOffset = 0;
        // partialStartOffset -1 tells the editor the whole text is reported, from startOffset 0 to
        // the full length.
        extracted.partialEndOffset = content.length();
        extracted.partialStartOffset = -1;
        long selection = value.selection;
        // min and max order the selection, so a backward selection with the anchor after the
        // cursor still reports start ≤ end.
        extracted.selectionStart = TextRanges.min(selection);
        extracted.selectionEnd = TextRanges.max(selection);
        // Flag 1, FLAG_SINGLE_LINE, is set only when the text contains no line feed.
        extracted.flags = !strext.StringSearch.containsChar(value.text.getText(), '\n') ? 1 : 0;
        return extracted;
    }

    /** The home service list section under the name the feed dispatcher calls it by; see {@link #serviceListSection}. */
    /** The background-removal progress of the view model's state; see app.editor.navigation.RemoveBgProgress. */
    public static final void t(app.editor.navigation.EditorViewModel viewModel, kotlin.jvm.functions.Function0 onClose, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        app.editor.navigation.RemoveBgProgress.screen(viewModel, onClose, modifier, composer, changed);
    }

    /** The background-removal progress of one state; see app.editor.navigation.RemoveBgProgress. */
    public static final void s(app.editor.navigation.RemoveBgUiState state, kotlin.jvm.functions.Function0 onClose, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        app.editor.navigation.RemoveBgProgress.content(state, onClose, modifier, composer, changed);
    }

    public static final void u(kotlin.jvm.functions.Function0 onExpendCollapseClick, app.ui.HomeUiState uiState, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        serviceListSection(onExpendCollapseClick, uiState, modifier, composer, changed);
    }

    public static final void serviceListSection(kotlin.jvm.functions.Function0 onExpendCollapseClick, app.ui.HomeUiState uiState, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(1289919314);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onExpendCollapseClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The modifier's slot is forced to 0x180, so skipping needs only the click and uiState
        // slots unchanged.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.changed(uiState) ? 32 : 16) : dirty) | 0x180;
        androidx.compose.ui.Modifier usedModifier;
        if ((dirty2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            ui.EmptyModifier root = ui.EmptyModifier.instance;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = ui.Alignments.centerHorizontally;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = layoutcore.ColumnPolicies.columnMeasurePolicy(layouts.Arrangements.top, centerHorizontally, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, fillWidth);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            uinode.NodeSetter setPolicy = uinode.NodeSetters.setPolicy;
            androidx.compose.runtime.v_2.A(composer, setPolicy, columnPolicy);
            uinode.NodeSetter setLocals = uinode.NodeSetters.setLocals;
            androidx.compose.runtime.v_2.A(composer, setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            uinode.NodeSetter setModifier = uinode.NodeSetters.setModifier;
            androidx.compose.runtime.v_2.A(composer, setModifier, materialized);
            List tier1Services = uiState.homeTier1Services;
            // getOrNull returns null for missing indices, so with fewer than three tier-1 services
            // the missing cards are not drawn.
            app.model2.SnapService firstService = (app.model2.SnapService) lists.CollectionUtilKt.getOrNull(0, tier1Services);
            app.model2.SnapService secondService = (app.model2.SnapService) lists.CollectionUtilKt.getOrNull(1, tier1Services);
            app.model2.SnapService thirdService = (app.model2.SnapService) lists.CollectionUtilKt.getOrNull(2, tier1Services);
            app.ui.HomePageController navigator = (app.ui.HomePageController) composer.consume(home.HomeNavigatorKt.getLocalHomeNavigator());
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = layouts.Arrangements.start;
            androidx.compose.ui.Alignment.Vertical topAlignment = ui.Alignments.top;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = layoutcore.RowPolicies.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
            int rowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = layoutkit.ContextRunner.materialize(composer, root);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, setPolicy, rowPolicy);
            androidx.compose.runtime.v_2.A(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                store.ConfigStore.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, setModifier, rowMaterialized);
            float edgeSpace = 12;
            layoutkit.ContextRunner.spacer(composer, androidx.compose.foundation.layout.d_2.m(root, edgeSpace));
            composer.startReplaceGroup(1017666840);
            Object empty = androidx.compose.runtime.k.a;
            if (firstService != null) {
                // twoColumns is true only when exactly two tier-1 services exist, and it goes to
                // every card's content.
                boolean twoColumns = tier1Services.size() == 2;
                composer.startReplaceGroup(1031068850);
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object clickSlot = composer.rememberedValue();
                if (navigatorChanged || clickSlot == empty) {
                    // Each card's handler is remembered and rebuilt when the navigator instance
                    // changes; the numbers 5 to 9 give each call site its own HomeActionHandler
                    // variant.
                    clickSlot = new app.ui.HomeActionHandler(navigator, 5);
                    composer.updateRememberedValue(clickSlot);
                }
                kotlin.jvm.functions.Function1 click = (kotlin.jvm.functions.Function1) clickSlot;
                composer.endReplaceGroup();
                // Each card gets an equal weight through RowScopes.weight on fillWidth, so one to
                // three cards share the width between the 12 edge spacers, with a spacer of 8
                // before the second and third.
                serviceItem(firstService, twoColumns, click, layouts.RowScopes.weight(fillWidth), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1017680017);
            if (secondService != null) {
                layoutkit.ContextRunner.spacer(composer, androidx.compose.foundation.layout.d_2.m(root, 8));
                boolean twoColumns = tier1Services.size() == 2;
                composer.startReplaceGroup(1031083794);
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object clickSlot = composer.rememberedValue();
                if (navigatorChanged || clickSlot == empty) {
                    clickSlot = new app.ui.HomeActionHandler(navigator, 6);
                    composer.updateRememberedValue(clickSlot);
                }
                kotlin.jvm.functions.Function1 click = (kotlin.jvm.functions.Function1) clickSlot;
                composer.endReplaceGroup();
                serviceItem(secondService, twoColumns, click, layouts.RowScopes.weight(fillWidth), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1017694918);
            if (thirdService != null) {
                layoutkit.ContextRunner.spacer(composer, androidx.compose.foundation.layout.d_2.m(root, 8));
                boolean twoColumns = tier1Services.size() == 2;
                composer.startReplaceGroup(1031098354);
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object clickSlot = composer.rememberedValue();
                if (navigatorChanged || clickSlot == empty) {
                    clickSlot = new app.ui.HomeActionHandler(navigator, 7);
                    composer.updateRememberedValue(clickSlot);
                }
                kotlin.jvm.functions.Function1 click = (kotlin.jvm.functions.Function1) clickSlot;
                composer.endReplaceGroup();
                serviceItem(thirdService, twoColumns, click, layouts.RowScopes.weight(fillWidth), composer, 0);
            }
            composer.endReplaceGroup();
            layoutkit.ContextRunner.spacer(composer, androidx.compose.foundation.layout.d_2.m(root, edgeSpace));
            composer.endNode();
            // A spacer of 12 separates the card row from the tier-2 rows.
            layoutkit.ContextRunner.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, edgeSpace));
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            composer.startReplaceGroup(-623155806);
            boolean configurationChanged = composer.changed(configuration);
            Object widthSlot = composer.rememberedValue();
            if (configurationChanged || widthSlot == empty) {
                // Same width as in serviceGrid, integer division included: 360 gives (360 - 16) /
                // 4 = 344 / 4 = 86.0.
                float width = (configuration.screenWidthDp - 16) / 4;
                widthSlot = width;
                composer.updateRememberedValue(widthSlot);
            }
            float itemWidth = (Float) widthSlot;
            composer.endReplaceGroup();
            androidx.compose.ui.layout.MeasurePolicy firstRowPolicy = layoutcore.RowPolicies.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
            int firstRowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap firstRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier firstRowMaterialized = layoutkit.ContextRunner.materialize(composer, root);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, setPolicy, firstRowPolicy);
            androidx.compose.runtime.v_2.A(composer, setLocals, firstRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), firstRowKeyHash)) {
                store.ConfigStore.updateKeyHash(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, setModifier, firstRowMaterialized);
            composer.startReplaceGroup(1017718399);
            List tier2Services = uiState.homeTier2Services;
            // The first row shows up to four items.
            for (app.model2.SnapService service : (List<app.model2.SnapService>) lists.CollectionUtilKt.take((Iterable) tier2Services, 4)) {
                composer.startReplaceGroup(1031118322);
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object clickSlot = composer.rememberedValue();
                if (navigatorChanged || clickSlot == empty) {
                    // All cells of this row share one handler variant (8 here, 9 in the second
                    // row), rebuilt when the navigator instance changes.
                    clickSlot = new app.ui.HomeActionHandler(navigator, 8);
                    composer.updateRememberedValue(clickSlot);
                }
                kotlin.jvm.functions.Function1 click = (kotlin.jvm.functions.Function1) clickSlot;
                composer.endReplaceGroup();
                serviceRow(service, click, androidx.compose.foundation.layout.d_2.m(root, itemWidth),
                        androidx.compose.foundation.layout.c_2.a(1, 0.0F, 16), composer, 3072);
            }
            composer.endReplaceGroup();
            composer.endNode();
            androidx.compose.ui.layout.MeasurePolicy secondRowPolicy = layoutcore.RowPolicies.rowMeasurePolicy(layouts.Arrangements.start, topAlignment, composer, 0);
            int secondRowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap secondRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier secondRowMaterialized = layoutkit.ContextRunner.materialize(composer, root);
            uinode.NodeFactory secondFactory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(secondFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setPolicy, secondRowPolicy);
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setLocals, secondRowLocals);
            uinode.NodeSetter secondSetKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), secondRowKeyHash)) {
                store.ConfigStore.updateKeyHash(secondRowKeyHash, composer, secondRowKeyHash, secondSetKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setModifier, secondRowMaterialized);
            composer.startReplaceGroup(1017730719);
            // The first row took items 0..3, and this row takes 4..6 (fewer when the list is shorter,
            // as while the home is still loading).
            for (app.model2.SnapService service : (List<app.model2.SnapService>) tier2Services.subList(Math.min(4, tier2Services.size()), Math.min(7, tier2Services.size()))) {
                composer.startReplaceGroup(1031130642);
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object clickSlot = composer.rememberedValue();
                if (navigatorChanged || clickSlot == empty) {
                    clickSlot = new app.ui.HomeActionHandler(navigator, 9);
                    composer.updateRememberedValue(clickSlot);
                }
                kotlin.jvm.functions.Function1 click = (kotlin.jvm.functions.Function1) clickSlot;
                composer.endReplaceGroup();
                serviceRow(service, click, androidx.compose.foundation.layout.d_2.m(root, itemWidth),
                        androidx.compose.foundation.layout.c_2.a(1, 0.0F, 16), composer, 3072);
            }
            composer.endReplaceGroup();
            // The button follows up to three cells in the second row, and its count is the tier-2
            // size minus 10: 15 services give 5, 10 give 0, fewer give a negative count. dirty2 <<
            // 3 & 0x70 moves the click's slot from bits 1–3 to loadMoreButton's onClick slot at
            // bits 4–6.
            loadMoreButton(tier2Services.size() - 10, onExpendCollapseClick, androidx.compose.foundation.layout.d_2.m(root, itemWidth), composer,
                    dirty2 << 3 & 0x70);
            // Two endNode calls close the second row and then the outer column.
            composer.endNode();
            composer.endNode();
            usedModifier = root;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new TripleRecompose(onExpendCollapseClick, uiState, usedModifier, changed, 4));
        }
    }

    public static final okhttp3.MultipartBody.Part toImagePart(File file, String partName) {
        String fileName = file.getName();
        okhttp3.RequestBody.Companion bodyFactory = okhttp3.RequestBody.Companion;
        Pattern pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
        okhttp3.MediaType contentType = okhttp3.MediaType.get("image/*");
        return okhttp3.MultipartBody.Part.createFormData(partName, fileName, okhttp3.RequestBody.create(file, contentType));
    }

    /** The form part callers name u0: see {@link #toImagePart}. */
    public static okhttp3.MultipartBody.Part u0(File file, String partName) {
        return toImagePart(file, partName);
    }

    public static final void loadMoreButton(int count, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer,
            int changed) {
        composer.startRestartGroup(1473406910);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Skips when count, onClick and modifier read unchanged and bit 0 is clear (0x93 against
        // 0x92 = 146).
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1680727874);
            // The interaction source is remembered once, so its press state survives
            // recomposition.
            Object sourceSlot = composer.rememberedValue();
            Object empty = androidx.compose.runtime.k.a;
            if (sourceSlot == empty) {
                sourceSlot = new interaction.Interactions();
                composer.updateRememberedValue(sourceSlot);
            }
            interaction.Interactions interactions = (interaction.Interactions) sourceSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1680726268);
            // The click wrapper is rebuilt only when onClick reads changed ((dirty & 0x70) == 32).
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == empty) {
                clickSlot = new ClickAction(onClick, 1);
                composer.updateRememberedValue(clickSlot);
            }
            kotlin.jvm.functions.Function0 click = (kotlin.jvm.functions.Function0) clickSlot;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.a_2.d(modifier, interactions, null, false, null, click, 28);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = layoutcore.BoxPolicies.boxMeasurePolicy(ui.Alignments.topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, clickable);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            uinode.NodeSetter setPolicy = uinode.NodeSetters.setPolicy;
            androidx.compose.runtime.v_2.A(composer, setPolicy, boxPolicy);
            uinode.NodeSetter setLocals = uinode.NodeSetters.setLocals;
            androidx.compose.runtime.v_2.A(composer, setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            uinode.NodeSetter setModifier = uinode.NodeSetters.setModifier;
            androidx.compose.runtime.v_2.A(composer, setModifier, materialized);
            ui.EmptyModifier root = ui.EmptyModifier.instance;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.c_2.i(root, 0.0F, 16, 1)
                    .then(androidx.compose.foundation.layout.d_2.a);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = ui.Alignments.centerHorizontally;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = layoutcore.ColumnPolicies.columnMeasurePolicy(layouts.Arrangements.top, centerHorizontally, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = layoutkit.ContextRunner.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.v_2.A(composer, setPolicy, columnPolicy);
            androidx.compose.runtime.v_2.A(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                store.ConfigStore.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, setModifier, columnMaterialized);
            images.Images.image(com.facebook.appevents.o_2.E(2131231422, composer, 6), null,
                    androidx.compose.foundation.layout.d_2.i(root, 32), null, null, 0.0F, null, composer, 432, 120);
            // The count fills the string's format argument; if formatting throws, the error is
            // logged with the arguments and the unformatted string is shown instead.
            Object[] args = {count};
            Resources res = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            String label;
            try {
                label = res.getString(2132018023, Arrays.copyOf(args, 1));
            } catch (Exception e) {
                logging.AppLogger.instance.error(e,
                        store.ConfigStore.joinText("String format error for resource ID: 2132018023 with args: ",
                        lists.ArrayUtilKt.joinToString(args, null, null, null, 63)));
                label = res.getString(2132018023);
            }
            TextStyle captionStyle = ((ThemeHolder) composer.consume(LocalTypography.current)).captionStyle;
            long labelColor = app.ui.theme.ColorPalette.labelColor;
            androidx.compose.ui.text.font.FontWeight labelWeight = fonts.FontWeights.labelWeight;
            float spacing = 8;
            Text2.text(label,
                    androidx.compose.foundation.layout.c_2.k(root, spacing, spacing, spacing, 0.0F, 8)
                    .then(androidx.compose.foundation.layout.d_2.a), labelColor, 0L, null, labelWeight, null, 0L, null, text.TextAligns.of(3), 0L,
                    2, false, 2, 2, null, captionStyle, composer, 196608, 27696, 38360);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new viewhost.HostRecompose(count, onClick, modifier, changed, 2));
        }
    }

    // Uses the pixel value when given, otherwise the lower or upper int bound depending on the scale mode.
    public static final int toPixels(coil.size.Dimension dimension, coil.size.Scale scale) {
        int px;
        // A pixel dimension returns its px. Otherwise scale ordinal 0 gives Integer.MIN_VALUE and
        // ordinal 1 gives Integer.MAX_VALUE; any other ordinal throws CodedException.
        if (dimension instanceof coil.size.Dimension.Pixels) {
            px = ((coil.size.Dimension.Pixels) dimension).px;
        } else {
            int ordinal = scale.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new CodedException(false, 5);
                }
                px = Integer.MAX_VALUE;
            } else {
                px = Integer.MIN_VALUE;
            }
        }
        return px;
    }

    public static final void serviceIcon(app.model2.SnapService service, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-2075429128);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(service) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Skips when service and modifier read unchanged and bit 0 is clear (0x13 against 0x12).
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Icon sources are tried in order: a Lottie URL, then an SVG icon, then the drawable
            // resource; each branch has its own replace group, so switching source replaces the
            // subtree.
            String lottieIcon = service.lottieIcon;
            if (lottieIcon != null) {
                composer.startReplaceGroup(1225386566);
                animations.CompositionResult composition = android.support.v4.media.session.a_2.T(new animations.UrlSpec(lottieIcon), composer);
                // The composition loaded from the URL feeds a progress state, with
                // Integer.MAX_VALUE passed as the second argument.
                animations.ProgressState progress = app.remove.compose2.ComposeUtilsKt.lottieProgress((com.airbnb.lottie.LottieComposition) composition.getValue(), Integer.MAX_VALUE, composer, 958);
                com.airbnb.lottie.LottieComposition currentComposition = (com.airbnb.lottie.LottieComposition) composition.getValue();
                composer.startReplaceGroup(1286467341);
                boolean progressChanged = composer.changed(progress);
                Object progressSlot = composer.rememberedValue();
                if (progressChanged || progressSlot == androidx.compose.runtime.k.a) {
                    // The progress provider is rebuilt only when the progress state object
                    // changes.
                    progressSlot = new LottieProgress(progress, 1);
                    composer.updateRememberedValue(progressSlot);
                }
                kotlin.jvm.functions.Function0 progressProvider = (kotlin.jvm.functions.Function0) progressSlot;
                composer.endReplaceGroup();
                misc.Helpers.lottieAnimation(currentComposition, progressProvider, modifier, false, false, false, null, false, null, measure.ContentScales.fit, false, false, null, null, composer,
                        dirty << 3 & 0x380, 6);
                composer.endReplaceGroup();
            } else if (service.svgIcon != null) {
                composer.startReplaceGroup(1225946519);
                svg.SvgImage.show(service.svgIcon, null, modifier, null, null, composer, dirty << 3 & 0x380 | 0x30, 4088);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1226133604);
                images.Images.image(com.facebook.appevents.o_2.E(service.iconRes, composer, 0), null, modifier, null, null, 0.0F, null, composer,
                        dirty << 3 & 0x380 | 0x30, 120);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new home.IconRecompose(service, modifier, changed, 3));
        }
    }

    public static int throwUnexpected(l_2 helper) {
        // throw null throws a NullPointerException, so this method never returns normally.
        throw null;
    }

    public static void checkIndexRange(org.joda.time.DateTimeField field, int value, int min, int max) {
        // Both bounds are inclusive. Example: value 13 with min 1 and max 12 throws, and the
        // exception carries the field's type, the value and both bounds.
        if (value < min || value > max) {
            throw new org.joda.time.IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static final void scopedContent(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 block, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1177876616);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(block) ? 32 : 16;
        }
        // ComposerCallsKt.K receives bit 0 and whether any slot reads other than unchanged (0x13
        // against 0x12).
        if (androidx.compose.runtime.ComposerCallsKt.K(composer, dirty & 1, (dirty & 0x13) != 18)) {
            popups.PopupPolicy policy = popups.PopupPolicy.shared;
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = layoutkit.ContextRunner.materialize(composer, modifier);
            uinode.NodeFactory factory = uinode.NodeSetters.constructor;
            // Reorders the bits for block's call: block's slot (bits 4–6) ends at bits 1–3 after
            // the final >> 6 & 0xe. Example: dirty = 0x20 (block changed) gives dirty >> 3 & 0xe =
            // 4, then (4 | 0x180) << 6 & 0x380 = 256, | 6 = 262, and block receives 262 >> 6 & 0xe
            // = 4.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The node uses PopupPolicy.shared as its measure policy, and block runs between node
            // creation and endNode, so what it emits becomes the node's children.
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setPolicy, policy);
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                store.ConfigStore.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.compose.runtime.v_2.A(composer, uinode.NodeSetters.setModifier, materialized);
            block.invoke(composer, contentFlags >> 6 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.runtime.ComposerCallsKt.setD(restartScope, new restarts.ScopedRecompose(modifier, block, changed, 7));
        }
    }

    // Depth-first walk that reports visible, enabled nodes with a scroll action and a positive vertical scroll range.
    public static final void collectSemanticNodes(androidx.compose.ui.semantics.SemanticsNode rootNode, int depth, kotlin.jvm.functions.Function1 onVisit) {
        // An explicit stack with initial capacity 16 holds pending nodes; popping from the end
        // visits later siblings first.
        androidx.compose.runtime.collection.MutableVector stack = new androidx.compose.runtime.collection.MutableVector(new androidx.compose.ui.semantics.SemanticsNode[16], 0);
        List children = rootNode.getChildren$ui(false, false, false);
        while (true) {
            // Each pass of the outer loop appends the children of the node that broke out of the
            // inner loop, the root's on the first pass; matches and dropped nodes go on popping
            // without pushing.
            stack.addAll(stack.getSize(), children);
            while (true) {
                int size = stack.getSize();
                if (size == 0) {
                    return;
                }
                size--;
                androidx.compose.ui.semantics.SemanticsNode current = (androidx.compose.ui.semantics.SemanticsNode) stack.removeAt(size);
                // Hidden and disabled nodes are dropped together with their whole subtree, since
                // their children are never pushed; nodes with empty bounds are dropped the same
                // way.
                if (!androidx.compose.ui.semantics.SemanticsOwnerKt.isHidden(current)) {
                    androidx.compose.ui.semantics.SemanticsPropertyKey disabledKey = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled();
                    androidx.compose.ui.semantics.SemanticsConfiguration config = current.getUnmergedConfig$ui();
                    if (config.contains(disabledKey)) {
                        continue;
                    }
                    androidx.compose.ui.node.NodeCoordinator coordinator = current.findCoordinatorToGetBounds$ui();
                    if (coordinator == null) {
                        throw new IllegalStateException("Expected semantics node to have a coordinator.");
                    }
                    androidx.compose.ui.unit.IntRect bounds = androidx.compose.ui.unit.IntRectKt.roundToIntRect(androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow((androidx.compose.ui.layout.LayoutCoordinates) coordinator, true));
                    // Bounds are the node's window bounds rounded to ints; a node needs positive
                    // width and height to be considered.
                    if (bounds.getLeft() < bounds.getRight() && bounds.getTop() < bounds.getBottom()) {
                        androidx.compose.ui.semantics.AccessibilityAction scrollAction = (androidx.compose.ui.semantics.AccessibilityAction) androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(config, androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollBy());
                        Object axisValue = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(config, androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
                        if (axisValue == null) {
                            axisValue = null;
                        }
                        androidx.compose.ui.semantics.ScrollAxisRange scrollAxis = (androidx.compose.ui.semantics.ScrollAxisRange) axisValue;
                        // A node matches when it has a scroll-by action and a vertical axis range
                        // whose max is above 0; it is reported with depth + 1 and its subtree is
                        // searched by a recursive call at that depth, so nested scrollers get
                        // deeper depths. Non-matching nodes pass their children on at the same
                        // depth.
                        if (scrollAction != null && scrollAxis != null && ((Number) ((kotlin.jvm.functions.Function0) scrollAxis.getMaxValue()).invoke()).floatValue() > 0.0F) {
                            int childDepth = depth + 1;
                            onVisit.invoke(new scroll.Candidate(current, childDepth, bounds, coordinator));
                            collectSemanticNodes(current, childDepth, onVisit);
                            continue;
                        }
                        // Breaking out lets the outer loop push this node's children before
                        // popping resumes.
                        children = current.getChildren$ui(false, false, false);
                        break;
                    }
                }
            }
        }
    }

    // Appends the key in double quotes, percent-encoding line breaks and quotes.
    public static void appendQuotedKey(StringBuilder builder, String key) {
        builder.append('"');
        int length = key.length();
        for (int index = 0; index < length; index++) {
            char charAt = key.charAt(index);
            // Only line feed, carriage return and double quote are percent-encoded; the key a"b
            // becomes "a%22b" including the surrounding quotes.
            if (charAt == '\n') {
                builder.append("%0A");
            } else if (charAt == '\r') {
                builder.append("%0D");
            } else if (charAt == '"') {
                builder.append("%22");
            } else {
                builder.append(charAt);
            }
        }
        builder.append('"');
    }

    public static void traverseSemantics(androidx.compose.ui.semantics.SemanticsNode root, kotlin.jvm.functions.Function1 onVisitAction) {
        // Starts at depth 0, so top-level scrollable nodes are reported with depth 1.
        collectSemanticNodes(root, 0, onVisitAction);
    }

    public abstract int clampHorizontal(int position, View child);

    public abstract int clampVertical(int position, View child);

    public abstract void launchForProduct(Context context, String id, requests.Request request, hosts.Host host, listeners.ResultListener listener);

    public abstract void launch(Context context, requests.Request request, hosts.Host host, listeners.ResultListener listener);

    /**
     * Default for subclasses without offsets: getOffsetForView and getMaxOffset both return 0.
     */
    public int getOffsetForView(View view) {
        return 0;
    }

    public int getMaxOffset() {
        return 0;
    }

    /**
     * begin and end do nothing here; subclasses that need setup or teardown around iteration
     * override them.
     */
    @Override
    public void begin() {}

    @Override
    public int precedingWithPrevious(int index) {
        // Returns the previous index only when another index precedes it too, else -1. Example: if
        // getPreviousIndex maps 5 to 3 and 3 to -1, the result for 5 is -1; if 3 maps to 1
        // instead, it is 3.
        int previous = getPreviousIndex(index);
        if (previous == -1) {
            return -1;
        }
        return getPreviousIndex(previous) == -1 ? -1 : previous;
    }

    @Override
    public void end() {}

    public abstract int getPreviousIndex(int index);

    @Override
    public int following(int index) {
        // following and preceding pass straight to getNextIndex and getPreviousIndex, where -1
        // means there is no further index.
        return getNextIndex(index);
    }

    /**
     * Empty default, so subclasses only override it when they track attached children.
     */
    public void onChildAttached(int index, View view) {}

    @Override
    public int preceding(int index) {
        return getPreviousIndex(index);
    }

    public abstract void setCurrentIndex(int index);

    public abstract void layoutChild(View view, int left, int top);

    public abstract void scrollChildBy(View view, float dx, float dy);

    @Override
    public int followingWithNext(int index) {
        // Mirror of precedingWithPrevious: next is returned only when getNextIndex(next) is not
        // -1, so the index just before the end yields -1.
        int next = getNextIndex(index);
        if (next == -1) {
            return -1;
        }
        return getNextIndex(next) == -1 ? -1 : next;
    }

    public abstract int getNextIndex(int index);

    public abstract boolean isChildVisible(int index, View view);

    /** Media3's PlayerSurface(player, modifier, surfaceType): shows the player's video. */
    public static void o(androidx.media3.common.Player player, androidx.compose.ui.Modifier modifier, int surfaceType,
            androidx.compose.runtime.Composer composer, int changed) {
        // Passes all arguments, change bits included, straight to
        // video.PlayerSurfaces.playerSurface.
        video.PlayerSurfaces.playerSurface(player, modifier, surfaceType, composer, changed);
    }
}
