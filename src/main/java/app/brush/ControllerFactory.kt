/*
 * Produces one object per call from a fixed table keyed by variant: epoxy controllers for the
 * editor screens, small holder and config objects, a platform check, a preference write, and
 * preset lists of text styles, background-generation styles and graphic categories. The class
 * keeps no state besides variant, and each branch is evaluated inside invoke, so anything read
 * from stored config, resources or the app config reflects the moment of the call. Variants 0
 * through 28 each have their own branch, and any other value, negatives included, yields a
 * GraphicEpoxyController. Callers get Any back and must cast to the type their variant produces.
 */
package app.brush

import android.graphics.Color
import android.os.Build
import com.bytedance.adsdk.ugeno.layout.support.constants.CaHu
import common.ApplicationWrapper
import config.ConfigRepository
import config.ImageGraphicCategoryTypeToken
import core.AppContextHolder
import effects.ScanArea
import effects.ShadowConfig
import effects.ShadowDefaults
import effects.ShadowRecord
import effects.SizedHolder
import melvovan.home.ViewModelHostE
import app.preferences.AppPreferences
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.aiart.AiArtStyleEpoxyController
import ixvelio.app.remove.screen.aihair.AiHairStyleEpoxyController
import ixvelio.app.remove.screen.editor.addtext.FontEpoxyController
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import ixvelio.app.remove.screen.expression.AiExpressionStyleEpoxyController
import ixvelio.app.remove.screen.expression.FaceEpoxyController
import ixvelio.app.remove.screen.expression.FaceSelectionEpoxyController
import ixvelio.app.remove.screen.minebex.bottommenu.background.ImageBgEpoxyController
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutEpoxyController
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexRatioEpoxyController
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyleResponse
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextAllStyleController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import state.LazyFactory
import store.ConfigStore
import util.StringResources

/**
 * variant is set once, so an instance always takes the same branch. The function type () -> Any
 * lets the instance be passed wherever a no-argument producer is expected.
 */
internal class ControllerFactory(
    @JvmField val variant: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> ViewModelHostE()
            1 -> ScanArea()
            // Variants 2 and 4 build the same SizedHolder type, with 10 and 3 respectively.
            2 -> SizedHolder(10)
            3 -> {
                // The color is read once and serves both as the config's own color and as the
                // input for its shadow record, so the two agree within one call.
                val color = r0.s_2.h
                // The arguments after the record are the shared default radius, 0.15f and 16. The
                // record's color goes through b with 14 and d(color) scaled by 0.7f, so a d result
                // of 1.0 is passed as 0.7.
                ShadowConfig(
                    color,
                    // 16L is the unspecified color, which keeps its alpha
                    ShadowRecord(if (color != 16L) r0.s_2.b(color, 14, r0.s_2.d(color) * 0.7f) else color),
                    ShadowDefaults.radius,
                    0.15f,
                    16,
                )
            }
            4 -> SizedHolder(3)
            5 -> {
                // This branch exists only for its side effect: it stores true under
                // SHOWN_REMOVAL_TUTORIAL and returns Unit, so calling it again just writes true
                // again.
                AppPreferences.putBoolean(AppContextHolder.application, "SHOWN_REMOVAL_TUTORIAL", true)
                Unit
            }
            // The result is true on every API level except Android 7.0 and 7.1 (N and N_MR1). For
            // example, SDK 25 gives false and SDK 26 gives true.
            6 -> Build.VERSION.SDK_INT !in listOf(
                Build.VERSION_CODES.N_MR1,
                Build.VERSION_CODES.N
            )
            // The video flag is read from the app config on each call rather than captured at
            // construction, and is then handed to LazyFactory.of.
            7 -> LazyFactory.of(ConfigRepository.appConfig().isVideoEnabled)
            // Returns Unit with no side effect.
            8 -> Unit
            9 -> ApplicationWrapper(AppContextHolder.application)
            10 -> AiArtStyleEpoxyController()
            11 -> AiHairStyleEpoxyController()
            12 -> FontEpoxyController()
            // Variants 13 and 22 both return LazyFactory.create() with no arguments.
            13 -> LazyFactory.create()
            14 -> AiExpressionStyleEpoxyController()
            15 -> FaceEpoxyController()
            16 -> FaceSelectionEpoxyController()
            17 -> TextColorEpoxyController(true)
            18 -> ImageBgEpoxyController()
            19 -> MineBexRatioEpoxyController()
            20 -> MineBexLayoutEpoxyController()
            21 -> RatioEpoxyController()
            22 -> LazyFactory.create()
            // The ConfigStore lookup under KEY_BACKGROUND_GENERATION_STYLES counts as absent when
            // nothing is stored or when the stored styles are null or empty. In either of those
            // cases the bundled default_styles raw resource is read and parsed instead.
            23 -> {
                // Stored styles win when present, else the bundled defaults are parsed
                val response = ConfigStore.get(
                    BackgroundGenerationStyleResponse::class.java,
                    "KEY_BACKGROUND_GENERATION_STYLES",
                )?.takeIf { !it.styles.isNullOrEmpty() }
                    ?: ConfigRepository.parser.fromJson(
                        BackgroundGenerationStyleResponse::class.java,
                        StringResources.readRaw(AppContextHolder.application.resources, R.raw.default_styles),
                    )
                // If the stored value is skipped and the bundled parse also yields null, the
                // branch returns an empty list rather than null, so callers can iterate without a
                // null check.
                response?.styles ?: emptyList<BackgroundGenerationStyle>()
            }
            24 -> ResizeController()
            // Sixteen text style presets in a fixed order. Each gives an id, a label, a size, a
            // text color, a preview drawable and a background. ALL CAPS and Sleek share the same
            // preview drawable, only ALL CAPS sets shadowAsBackground, and the handwriting label
            // holds a newline so it shows on two lines. The hex colors are parsed with
            // Color.parseColor each time the list is built.
            25 -> listOf(
                TextItem(
                    "base",
                    "Base",
                    20f,
                    Color.BLACK,
                    drawableId = R.drawable.ic_font_base,
                    background = Color.WHITE
                ),
                TextItem(
                    "headline",
                    "Headline",
                    20f,
                    Color.parseColor("#4014EF"),
                    typefaceStyle = 1,
                    drawableId = R.drawable.ic_font_headline,
                    background = Color.WHITE
                ),
                TextItem(
                    "all_caps",
                    "ALL CAPS",
                    14f,
                    Color.BLACK,
                    drawableId = R.drawable.ic_font_all_cap,
                    typefaceStyle = 1,
                    background = Color.parseColor("#EEEEEE"),
                    shadowAsBackground = true
                ),
                TextItem(
                    "sleek",
                    "Sleek",
                    22f,
                    Color.WHITE,
                    drawableId = R.drawable.ic_font_all_cap,
                    typefaceStyle = 1,
                    background = Color.parseColor("#6DAE43")
                ),
                TextItem(
                    "line",
                    "Line",
                    20f,
                    Color.parseColor("#8204FF"),
                    drawableId = R.drawable.ic_font_line,
                    typefaceStyle = 0,
                    background = Color.parseColor("#FEE4FF")
                ),
                TextItem(
                    "bungee_shade",
                    "3D",
                    24f,
                    Color.parseColor("#46FFD3"),
                    drawableId = R.drawable.ic_font_bungee_shade,
                    typefaceStyle = 0,
                    background = Color.BLACK
                ),
                TextItem(
                    "cherry_bomb",
                    "Bubbies",
                    18f,
                    Color.WHITE,
                    drawableId = R.drawable.ic_font_bubbies,
                    typefaceStyle = 0,
                    background = Color.parseColor("#FF59BD")
                ),
                TextItem(
                    "iceiel_albra",
                    "Fashion",
                    18f,
                    Color.WHITE,
                    drawableId = R.drawable.ic_font_fashion,
                    typefaceStyle = 0,
                    background = Color.parseColor("#96533E")
                ),
                TextItem(
                    "foldit_variablefont",
                    "Sharpen",
                    28f,
                    Color.parseColor("#0047FF"),
                    drawableId = R.drawable.ic_font_sharpen,
                    typefaceStyle = 0,
                    background = Color.parseColor("#E1EDFF")
                ),
                TextItem(
                    "copwriter",
                    "copywriter",
                    10f,
                    Color.BLACK,
                    drawableId = 2131296294,
                    typefaceStyle = 1,
                    background = Color.WHITE
                ),
                TextItem(
                    "greate_vibe",
                    "Gentles",
                    22f,
                    Color.parseColor("#FD5674"),
                    drawableId = R.drawable.ic_font_gentles,
                    typefaceStyle = 0,
                    background = Color.parseColor("#FFF1ED")
                ),
                TextItem(
                    "electrolize",
                    "Futuristic",
                    16f,
                    Color.BLACK,
                    drawableId = R.drawable.ic_font_futuristic,
                    typefaceStyle = 0,
                    background = Color.parseColor("#FFF736")
                ),
                TextItem(
                    "neon",
                    "Neon",
                    22f,
                    Color.parseColor("#9CFF6D"),
                    drawableId = R.drawable.ic_font_neon,
                    typefaceStyle = 0,
                    background = Color.parseColor("#052C0E")
                ),
                TextItem(
                    "mansalva",
                    "Hand\nwriting",
                    16f,
                    Color.BLACK,
                    drawableId = R.drawable.ic_font_handwriting,
                    typefaceStyle = 0,
                    background = Color.parseColor("#FEFBE8")
                ),
                TextItem(
                    "graviti",
                    "Graffiti",
                    20f,
                    Color.parseColor("#FF4003"),
                    drawableId = R.drawable.ic_font_graffiti,
                    typefaceStyle = 0,
                    background = Color.WHITE
                ),
                TextItem(
                    "robot",
                    "Robot",
                    22f,
                    Color.WHITE,
                    drawableId = R.drawable.ic_font_robot,
                    typefaceStyle = 0,
                    background = Color.parseColor("#8370FA")
                )
            )
            26 -> AddTextController()
            27 -> AddTextAllStyleController()
            // Returns a category controller that already holds its items. The string stored under
            // KEY_SNAP_BG_EDITOR_INSERT_LAYER_CATEGORY is parsed as a list of
            // ImageGraphicCategory, and the built-in list is used whenever that path fails.
            28 -> {
                val v = GraphicCategoryEpoxyController()
                // The token carries the full generic type List<ImageGraphicCategory> to the
                // parser, because a class literal alone would lose the element type to erasure.
                val type = ImageGraphicCategoryTypeToken().type
                // A null parse fails at !!, and an empty list throws IllegalStateException. Both
                // land in the catch along with read and parse errors, so this branch never hands
                // an empty list to setItems. The fallback has seven entries, all with 768 and 768
                // except Accessories, which has 768 and 752.
                val response = try {
                    ConfigRepository.parser.fromJson<List<ImageGraphicCategory>>(
                        Rb.H_2.o().getString("KEY_SNAP_BG_EDITOR_INSERT_LAYER_CATEGORY"),
                        type,
                    )!!.takeIf { map -> map.isNotEmpty() } ?: throw IllegalStateException("Empty Template")
                } catch (e: Exception) {
                    // Built-in categories when the stored list is missing, empty or unreadable
                    listOf(
                        ImageGraphicCategory(
                            "sharps",
                            CaHu.wWrNnEbK,
                            "Sharps",
                            768,
                            768
                        ),
                        ImageGraphicCategory(
                            "tags",
                            "graphics/tags/new_tag_01.png",
                            "Tags",
                            768,
                            768
                        ),
                        ImageGraphicCategory(
                            "stickers",
                            "graphics/stickers/sticker_retro_15.png",
                            "Stickers",
                            768,
                            768
                        ),
                        ImageGraphicCategory(
                            "3d_objects",
                            "graphics/3d_objects/3D_object_14.png",
                            "3D objects",
                            768,
                            768
                        ),
                        ImageGraphicCategory(
                            "accessories",
                            "graphics/accessories/accessories_09.png",
                            "Accessories",
                            768,
                            752
                        ),
                        ImageGraphicCategory(
                            "emojis",
                            "graphics/emojis/emoji_10.png",
                            "Emojis",
                            768,
                            768
                        ),
                        ImageGraphicCategory(
                            "arrows",
                            "graphics/arrows/arrow_16.png",
                            "Arrows",
                            768,
                            768
                        )
                    )
                }
                // Items are set before the controller is returned, so callers receive it already
                // populated.
                v.setItems(response)
                v
            }
            else -> GraphicEpoxyController()
        }
    }
}
