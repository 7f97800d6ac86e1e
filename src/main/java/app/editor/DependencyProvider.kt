/*
 * Serves as an index-keyed factory: a DependencyProvider is built with a fixed index and, each
 * time it is invoked as a no-argument function, returns the object tied to that index. Most
 * indices build a fresh controller, repository or config object on every call. Some return Unit or
 * a plain number, and a few throw instead of returning, so callers may only invoke indices that
 * yield a value. Index 19 parses category JSON from RemoteConfigSource with a built-in fallback,
 * and index 23 writes a preference as a side effect.
 */
package app.editor

import app.billing.CollectionCategoryListType
import app.billing.RemoteConfig
import app.context.AppContextHolder
import app.preferences.AppPreferences
import app.util.getLayerType
import com.bytedance.sdk.openadsdk.constants.DgzkUjYhQPJJIB
import com.bytedance.sdk.openadsdk.rh.txu.KX.VNpOeI
import com.facebook.internal.i_2
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import config.ConfigStore
import gpufilter.AdjustmentController
import minebex.border.BorderController
import remote.RemoteConfigSource
import repository.PhotoRepository
import ixvelio.app.remove.data.AiSuggestionConfig
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.home.view.HomeCutoutEpoxyController
import tools.EditorToolController

/**
 * index is fixed at construction, so one instance always runs the same branch; the result type is
 * Any, so callers must cast it to what they expect for that index.
 */
class DependencyProvider(private val index: Int) : () -> Any {
    /**
     * Nothing is cached: each call runs its branch again, so controllers are new instances per
     * call and side effects such as the index 23 preference write repeat.
     */
    override fun invoke(): Any {
        // Indices 0 to 28 are handled; any other value, including a negative one, reaches the else
        // branch and throws IllegalStateException through error().
        return when (index) {
            // Index 26 builds the same type, as a separate new instance.
            0 -> AdjustmentController()
            // Indices 1, 4, 5, 7 and 16 return Unit rather than an object.
            1 -> Unit
            2 -> {
                // When ConfigStore has no value under this key, the default
                // AiSuggestionConfig(1.0f, false, false) is returned, so this branch never yields
                // null.
                ConfigStore.get(AiSuggestionConfig::class.java, "AI_SUGGESTION_CONFIG")
                    ?: AiSuggestionConfig(1.0f, false, false)
            }

            3 -> EditorToolController()
            4 -> Unit
            5 -> Unit
            // Plain Int values: index 6 gives 1000 and index 22 gives 3; they are boxed because
            // the result type is Any.
            6 -> 1000
            7 -> Unit
            // Indices 8, 9 and 21 throw IllegalStateException with the message shown, so invoking
            // them always fails.
            8 -> {
                error("HomeNavigator is not provided")
            }
            9 -> {
                error("HomeAnalytics is not provided")
            }
            // Palette of 20 hex color strings with white and black first; indices 11, 13 and 15
            // build the same list, and index 14 differs only in its fifth entry.
            10 -> ColorEpoxyController().apply {
                colors = (
                    listOf(
                        "#FFFFFF",
                        "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00",
                        "#FF7F50", // coral
                        "#FFA07A", // light salmon
                        "#FFD700", // golden yellow
                        "#FFFF00", // bright yellow
                        "#7FFF00", //  chartreuse green
                        "#00FF00", // bright green
                        "#008000", // green
                        "#008080", // teal
                        "#0000FF", // blue
                        "#4B0082", // indigo
                        "#DDA0DD", // plum
                        "#FF0000", // red
                        "#5E17EB"
                    )
                )
            }
            11 -> ColorEpoxyController().apply {
                colors = (
                    listOf(
                        "#FFFFFF",
                        "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00",
                        "#FF7F50", // coral
                        "#FFA07A", // light salmon
                        "#FFD700", // golden yellow
                        "#FFFF00", // bright yellow
                        "#7FFF00", //  chartreuse green
                        "#00FF00", // bright green
                        "#008000", // green
                        "#008080", // teal
                        "#0000FF", // blue
                        "#4B0082", // indigo
                        "#DDA0DD", // plum
                        "#FF0000", // red
                        "#5E17EB"
                    )
                )
            }
            12 -> EditorMainMenuEpoxyController()
            13 -> ColorEpoxyController().apply {
                colors = (
                    listOf(
                        "#FFFFFF",
                        "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00",
                        "#FF7F50", // coral
                        "#FFA07A", // light salmon
                        "#FFD700", // golden yellow
                        "#FFFF00", // bright yellow
                        "#7FFF00", //  chartreuse green
                        "#00FF00", // bright green
                        "#008000", // green
                        "#008080", // teal
                        "#0000FF", // blue
                        "#4B0082", // indigo
                        "#DDA0DD", // plum
                        "#FF0000", // red
                        "#5E17EB"
                    )
                )
            }
            // The fifth entry here is DgzkUjYhQPJJIB.dykn in place of the literal used in the same
            // position by the other palettes.
            14 -> ColorEpoxyController().apply {
                colors = (
                    listOf(
                        "#FFFFFF",
                        "#000000", "#FFE601", "#FA3232", DgzkUjYhQPJJIB.dykn, "#4481F8", "#FD9F00",
                        "#FF7F50", // coral
                        "#FFA07A", // light salmon
                        "#FFD700", // golden yellow
                        "#FFFF00", // bright yellow
                        "#7FFF00", //  chartreuse green
                        "#00FF00", // bright green
                        "#008000", // green
                        "#008080", // teal
                        "#0000FF", // blue
                        "#4B0082", // indigo
                        "#DDA0DD", // plum
                        "#FF0000", // red
                        "#5E17EB"
                    )
                )
            }
            15-> ColorEpoxyController().apply {
                colors = (
                    listOf(                        "#FFFFFF",
                        "#000000",
                        "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00",
                        "#FF7F50", // coral
                        "#FFA07A", // light salmon
                        "#FFD700", // golden yellow
                        "#FFFF00", // bright yellow
                        "#7FFF00", //  chartreuse green
                        "#00FF00", // bright green
                        "#008000", // green
                        "#008080", // teal
                        "#0000FF", // blue
                        "#4B0082", // indigo
                        "#DDA0DD", // plum
                        "#FF0000", // red
                        "#5E17EB"
                    )
                )
            }
            // An empty block evaluates to Unit, so index 16 returns the same thing as the other
            // Unit indices.
            16->{
            }
            17->{
                i_2()
            }
            18->{
                // Returns the OAuthProvider.Builder, not a built provider, for the apple.com
                // provider on the Firebase app named sign_in_firebase, requesting the email and
                // name scopes; FirebaseApp.getInstance throws IllegalStateException if no app with
                // that name has been initialized.
                OAuthProvider.newBuilder("apple.com", FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")))
                    .setScopes(arrayListOf("email", "name"))
            }
            19->{
                CollectionCategoryEpoxyController().apply {
                    // listType is passed to Gson as the target type, so the parsed value is a list
                    // of ImageGraphicCategory.
                    val listType = CollectionCategoryListType().type
                    val categories = try {
                        // Any exception while reading or parsing the remote string is caught
                        // below, and the built-in category list is used instead.
                        val remoteCategories: List<ImageGraphicCategory> = RemoteConfig.gson.fromJson(
                            RemoteConfigSource.getInstance().getString("KEY_SNAP_BG_EDITOR_COLLECTION_CATEGORY"),
                            listType
                        )
                        // Throwing here sends an empty parsed list to the same catch, so an empty
                        // remote value also falls back to the built-in categories.
                        remoteCategories
                            .takeIf { it.isNotEmpty() }
                            ?: throw IllegalStateException("Empty Template")
                    } catch (e: Exception) {
                        // Built-in categories used when the remote list is missing or empty
                        listOf(
                            ImageGraphicCategory(
                                "black-white",
                                "backgrounds/black-white/nordwood-themes-nDd3dIkkOLo-unsplash.jpg",
                                "Black & white",
                                width = 5023,
                                height = 3349
                            ),
                            ImageGraphicCategory(
                                "colorful",
                                "backgrounds/colorful/pexels-steve-johnson-1704120.jpg",
                                "Colorful",
                                width = 1724,
                                height = 1417
                            ),
                            ImageGraphicCategory(
                                "gradient",
                                "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg",
                                "Gradient",
                                width = 3840,
                                height = 2160
                            ),
                            ImageGraphicCategory(
                                "landscape",
                                "backgrounds/landscape/simon-berger-MxGPHq_UHaA-unsplash.jpg",
                                "Landscape",
                                width = 5669,
                                height = 3189
                            ),
                            ImageGraphicCategory(
                                "light",
                                "backgrounds/light/pexels-spemone-251603.jpg",
                                "Light",
                                width = 5184,
                                height = 3456
                            ),
                            ImageGraphicCategory(
                                "nature",
                                "backgrounds/nature/feey-7d7OR-RvufU-unsplash-min.jpg",
                                "Nature",
                                width = 3200,
                                height = 4000
                            ),
                            ImageGraphicCategory(
                                "pastel",
                                "backgrounds/pastel/mae-mu-_C5zsV_p-YI-unsplash.jpg",
                                "Pastel",
                                width = 3648,
                                height = 4560
                            ),
                            ImageGraphicCategory(
                                "podium-3d",
                                "backgrounds/podium-3d/alper-guzeler--G0xN0EOCHA-unsplash.jpg",
                                "Podium 3D",
                                width = 3000,
                                height = 2250
                            ),
                            ImageGraphicCategory(
                                "seasons",
                                "backgrounds/seasons/elena-kloppenburg-gKkiUhz8UvY-unsplash.jpg",
                                "Seasons",
                                width = 2126,
                                height = 1417
                            ),
                            ImageGraphicCategory(
                                "shadow",
                                "backgrounds/shadow/augustine-wong-zB1JO_sWlOE-unsplash.jpg",
                                "Shadow", width = 2126, height = 1417
                            ),
                            ImageGraphicCategory(
                                "sky",
                                "backgrounds/sky/dear-zndRuT8ztME-unsplash.jpg",
                                "Sky", width = 2126, height = 1417
                            ),
                            ImageGraphicCategory(
                                "street-wall",
                                "backgrounds/street-wall/james-orr-4e3MNCrkxxg-unsplash.jpg",
                                "Street & Wall",
                                width = 2268,
                                height = 1512
                            ),
                            ImageGraphicCategory(
                                "studio",
                                "backgrounds/studio/samantha-gades-BlIhVfXbi9s-unsplash.jpg",
                                "Studio", width = 6016, height = 4016
                            ),
                            ImageGraphicCategory(
                                "texture-pattern",
                                "backgrounds/texture-pattern/pawel-czerwinski-8uZPynIu-rQ-unsplash.jpg",
                                "Texture & pattern", width = 4000, height = 6000
                            ),
                            ImageGraphicCategory(
                                "wood",
                                "backgrounds/wood/andrey-haimin-q2Fyzn-KJOQ-unsplash.jpg",
                                "Wood", width = 2126, height = 1417
                            ),
                            ImageGraphicCategory(
                                "workspace",
                                "backgrounds/workspace/pexels-lukas-317377-min.jpg",
                                "Workspace",
                                width = 2268, height = 1501
                            )
                        )
                    }
                    // setItems receives either a non-empty remote list or the 16 built-in
                    // categories, never an empty list.
                    setItems(categories)
                }
            }

            20 -> {
                CollectionEpoxyController()
            }
            21 -> {
                error("AdmobAdsManager is not provided")
            }
            22->{
                3
            }
            23->{
                // Stores true under the key VNpOeI.eprGpTazRFdcZ through the application context
                // on every call for index 23; the branch then returns Unit.
                AppPreferences.putBooleanPref(
                    AppContextHolder.getApplication(),
                    VNpOeI.eprGpTazRFdcZ,true
                )
                Unit
            }
            24->{
                // A new PhotoRepository bound to the application context is created on each call.
                PhotoRepository(
                    AppContextHolder.getApplication()
                )
            }
            25 -> {
                BorderController()
            }
            26->{
                AdjustmentController()
            }
            27->{
                getLayerType()
            }
            28->{
               HomeCutoutEpoxyController()
            }
            else->error("MediaPermissionChecker is not provided")
        }
    }
}
