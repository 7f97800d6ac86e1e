/*
 * Gathers Compose screens for picking a passport template together with unrelated static helpers
 * and one abstract token-fetching member. TemplateSelectionScreen collects templates, selected
 * country and selected type from CountryViewModel and filters the list. It feeds
 * TemplateFilterRow, a country label plus SelectionChip type chips, and TemplateList, and sends
 * choices back to the view model, whose flows then recompose the screen. setCanvasZEnabled caches
 * reflected Canvas methods in the companion fields on first use below API 29. readEscapedBits,
 * skipFrameHeaderFlags and skipSegmentData drive a K_2 object through a fixed order of calls, and
 * the rest clamp an offset, map tool ids to strings, set an Outline path and chain Firebase
 * reCAPTCHA tasks.
 */
package app.passport.ui2

import Q2.K_2
import r0.a
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.firebase_auth_api.zzadt
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.passport.ui2.TemplateSelectLaunchLogger
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.screen.editor.assistant.view.ApplyingTool
import util.countryPrefix

abstract class PassportScreenUtils {

    companion object {

        /**
         * Filled once by setCanvasZEnabled below API 29 and left null if the lookup fails, which
         * turns later enable calls into no-ops.
         */
        @JvmField
        var insertReorderBarrierMethod: Method? = null

        /**
         * Counterpart of insertReorderBarrierMethod, used when Z is being disabled, with the same
         * null behaviour.
         */
        @JvmField
        var insertInorderBarrierMethod: Method? = null

        /**
         * Set to true after the first lookup attempt, even a failed one, so the reflection is not
         * repeated.
         */
        @JvmField
        var reflectionInitialized: Boolean = false

        /**
         * A selected chip draws a translucent fill and an unselected one only a faint border, both
         * with the same rounded shape. clickable follows padding, so only the area inside the
         * padding reacts. The callback receives the chip's own text rather than an index.
         */
        @JvmStatic
        @Composable
        fun SelectionChip(
            text: String,
            selected: Boolean,
            onClick: (String) -> Unit
        ) {
            val bgModifier = if (selected) {
                Modifier.background(Color(0x1A007AFF), RoundedCornerShape(40))
            } else {
                Modifier.border(1.5.dp, Color.Black.copy(alpha = 0.08f), RoundedCornerShape(40))
            }
            val style = MaterialTheme.typography.labelMedium
            val textColor = if (selected) Color(0xFF007AFF) else Color.Black.copy(alpha = 0.56f)
            Text(
                text = text,
                modifier = bgModifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .clickable { onClick(text) },
                color = textColor,
                style = style,
            )
        }

        /**
         * Shows the current country, when one is set, as a tappable label that opens
         * CountryDropdown, followed by chips for the document types under that country. Dropdown
         * visibility is remembered local state, so it resets if this composable leaves
         * composition.
         */
        @JvmStatic
        @Composable
        fun TemplateFilterRow(
            templates: List<PassportTemplate>,
            selectedCountry: String,
            selectedType: String,
            countryCallback: (String) -> Unit,
            typeCallback: (String) -> Unit,
        ) {
            val showCountryDropdown = remember { mutableStateOf(false) }

            Row(
                modifier = Modifier.fillMaxWidth().height(58.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A blank selection hides the country label entirely, so with no country set the
                // dropdown cannot be opened from this row.
                val country = if (selectedCountry.isBlank()) null else selectedCountry
                if (country != null) {
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickable { showCountryDropdown.value = true },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = countryPrefix(country) + " " + country,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            color = Color.Black,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Image(
                            painter = painterResource(2131231264),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 4.dp),
                        )
                    }
                }

                // Types come from the selected country's templates, or from all templates when the
                // country is empty. For example, (ID, passport), (ID, visa) and (MY, passport)
                // with ID selected give [passport, visa]. The test here is isEmpty, not isBlank,
                // so a whitespace-only country keeps only templates with that exact country.
                val documentTypes = templates
                    .filter { selectedCountry.isEmpty() || selectedCountry == it.country }
                    .map { it.documentType }
                    .distinct()
                // Chips appear only when there are two or more distinct types, since a single type
                // gives nothing to choose between.
                if (documentTypes.size > 1) {
                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                        items(documentTypes) { type ->
                            SelectionChip(type, type == selectedType, typeCallback)
                        }
                    }
                }
            }

            if (showCountryDropdown.value) {
                // Templates without a country contribute an empty string, and duplicate countries
                // collapse to one entry.
                val countries = templates
                    .map { it.country.orEmpty() }
                    .distinct()
                // The dropdown is hidden only after countryCallback has run.
                AuthUiComponents.CountryDropdown(countries, selectedCountry) { country ->
                    countryCallback(country)
                    showCountryDropdown.value = false
                }
            }
        }

        /**
         * Reading the three view model flows as state means any change to templates, country or
         * type recomposes the screen and recomputes the filtered list. The filter row gets the
         * unfiltered templates, so it can still offer every country and type.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun TemplateSelectionScreen(
            viewModel: CountryViewModel,
            navController: androidx.navigation.NavController,
            onTemplateSelected: (PassportTemplate) -> Unit
        ) {
            val templates by viewModel.templates.collectAsState()
            val selectedCountry by viewModel.selectedCountry.collectAsState()
            val selectedType by viewModel.selectedType.collectAsState()

            // filter realtime
            val filteredTemplates = templates.filterTo(ArrayList()) { t ->
                val okCountry = selectedCountry.isNullOrBlank() || t.country == selectedCountry
                // A null or blank value lets every template through on that axis. Country ID with
                // a blank type keeps all ID templates, and with both blank the whole list stays.
                val okType = selectedType.isNullOrBlank() || t.documentType == selectedType
                okCountry && okType
            }

            // This check runs during composition. While the list stays empty, each recomposition
            // clears the loading flag and launches another loadTemplates call on the IO dispatcher
            // in the view model's scope.
            if (templates.isNullOrEmpty()) {
                viewModel.setLoading(false) // ✅ langsung off loading

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadTemplates()
                }
            }

            LaunchedEffect(Unit) {
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.passport_select_country)) },
                    navigationIcon = {
                        IconButton(onClick = { navController.navigateUp() }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
                )

                // Resolved here because stringResource needs composition, and the plain type
                // callback below only captures the value.
                val allLabel = stringResource(2132017260)
                // Tapping the chip that is already selected sends allLabel instead of the type,
                // while any other chip sends its own type. Country picks go straight to
                // selectCountry.
                TemplateFilterRow(
                    templates = templates,
                    selectedCountry = selectedCountry,
                    selectedType = selectedType,
                    countryCallback = { country -> viewModel.selectCountry(country) },
                    typeCallback = { type ->
                        viewModel.selectDocumentType(if (type == selectedType) allLabel else type)
                    },
                )

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black.copy(alpha = 0.06f),
                )

                // Gets the filtered ArrayList built above, not the raw templates.
                TemplateList(
                    templates = filteredTemplates,
                    onTemplateSelected = onTemplateSelected,
                )
            }
        }

        /**
         * [TemplateSelectionScreen] in its compiled form (composer and change flags), for callers
         * outside composable code.
         */
        @JvmStatic
        @JvmName("TemplateSelectionScreenCompiled")
        @Suppress("UNCHECKED_CAST")
        fun TemplateSelectionScreen(
            viewModel: CountryViewModel,
            navController: androidx.navigation.NavController,
            onTemplateSelected: (Any?) -> Any?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // Invoking this composable lambda through the two-argument function type passes the
            // caller's composer and change flags straight into it. onTemplateSelected is cast
            // unchecked to the typed callback.
            val content: @Composable () -> Unit = {
                TemplateSelectionScreen(viewModel, navController, onTemplateSelected as (PassportTemplate) -> Unit)
            }
            (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
        }

        /**
         * Lays templates out two per row on a tinted background, each cell showing its document
         * type as text. Tapping a cell hands that template to onTemplateSelected.
         */
        @JvmStatic
        @Composable
        fun TemplateList(
            templates: ArrayList<PassportTemplate>,
            onTemplateSelected: (PassportTemplate) -> Unit,
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .background(Color(0x40F3F3F4))
                    .fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 12.dp),
            ) {
                items(templates) { template ->
                    Text(
                        text = template.documentType,
                        modifier = Modifier.clickable { onTemplateSelected(template) },
                    )
                }
            }
        }

        /**
         * Picks one of diff, diff - dw, bounds - dw or 0. With bounds 100 and dw 30 and
         * placeBefore true, diff 50 gives 50 (70 > 50) and diff 80 gives 50 (80 - 30). With
         * placeBefore false, diff 50 gives 20 and diff 20 gives 20 (70 > 20).
         */
        @JvmStatic
        fun clampDelta(diff: Int, dw: Int, bounds: Int, placeBefore: Boolean): Int {
            // If neither test below holds, for example bounds 100, dw 60, diff 50, then
            // placeBefore true returns bounds - dw = 40 and false returns 0.
            if (dw < bounds) {
                return if ((if (placeBefore) bounds - dw > diff else dw <= diff)) {
                    if (placeBefore) diff else diff - dw
                } else if ((if (placeBefore) dw <= diff else bounds - dw > diff)) {
                    if (placeBefore) diff - dw else diff
                } else if (placeBefore) bounds - dw else 0
            } else {
                // When dw is at least bounds, false returns zero or a negative value, for example
                // -20 for bounds 100 and dw 120.
                return if (placeBefore) 0 else bounds - dw
            }
        }

        /**
         * From API 29 the public enableZ and disableZ calls are used. Below that, enabled invokes
         * insertReorderBarrier and disabled insertInorderBarrier through the cached reflected
         * methods.
         */
        @JvmStatic
        fun setCanvasZEnabled(canvas: Canvas, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (enabled) {
                    canvas.enableZ()
                } else {
                    canvas.disableZ()
                }
                return
            }

            if (!reflectionInitialized) {
                try {
                    // On API 28, Class.getDeclaredMethod is itself fetched by reflection and then
                    // invoked on Canvas for each name. Below 28, getDeclaredMethod is called on
                    // Canvas directly.
                    if (Build.VERSION.SDK_INT == 28) {
                        val getDeclaredMethodMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            arrayOf<Class<*>>().javaClass
                        )
                        insertReorderBarrierMethod = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier", arrayOf<Class<*>>()
                        ) as Method?
                        insertInorderBarrierMethod = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier", arrayOf<Class<*>>()
                        ) as Method?
                    } else {
                        insertReorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        insertInorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    // The ?. operator skips a method whose lookup returned null.
                    insertReorderBarrierMethod?.isAccessible = true
                    insertInorderBarrierMethod?.isAccessible = true
                } catch (throwable: IllegalAccessException) {
                } catch (throwable: InvocationTargetException) {
                } catch (throwable: NoSuchMethodException) {
                }
                // Marked done even after a caught exception, which leaves the failed method null.
                // Any other throwable escapes before this line, so the lookup runs again on the
                // next call.
                reflectionInitialized = true
            }

            // Invocation failures are swallowed, leaving the canvas unchanged with nothing
            // reported.
            try {
                if (enabled) {
                    insertReorderBarrierMethod?.invoke(canvas)
                }
                if (!enabled) {
                    insertInorderBarrierMethod?.invoke(canvas)
                }
            } catch (throwable: IllegalAccessException) {
            } catch (throwable: InvocationTargetException) {
            }
        }

        /**
         * Maps the exact, case-sensitive assistantTool.info.id text to a string resource. An
         * unknown id returns an empty string without touching resources.
         */
        @JvmStatic
        fun ApplyingTool.getToolTitle(resources: Resources): String {
            val titleRes = when (assistantTool.info.id) {
                "ai_skin" -> 2132017227
                "enhance_image" -> 2132017226
                "remove_text" -> 2132017244
                "remove_wire" -> 2132017242
                "auto_light" -> 2132017215
                "anime" -> 2132017223
                "remove_background" -> 2132017241
                "restoration" -> 2132017250
                "hair_ai" -> 2132017253
                "restyle" -> 2132018443
                "sky_wizard" -> 2132017247
                "remove_object" -> 2132017243
                else -> return ""
            }
            return resources.getString(titleRes)
        }

        /**
         * Takes up to three values from bitReader via i with widths p1, p2 and p3, summing them.
         * It moves to the next width only when the current value equals its all-ones maximum, and
         * returns -1 whenever b() is below the width needed next.
         */
        @JvmStatic
        fun readEscapedBits(
            bitReader: K_2,
            p1: Int,
            p2: Int,
            p3: Int
        ): Int {
            w2.a_2.d(max(max(p1, p2), p3) <= 31)
            // For p1 = 5 this is 31 and for p2 = 8 it is 255; only these values lead on to the
            // next width.
            val maxMantissas = (1 shl p1) - 1 // (2^p1) -1
            val maxExps = (1 shl p2) - 1
            com.facebook.appevents.h_2.t(com.facebook.appevents.h_2.t(maxMantissas, maxExps), 1 shl p3)

            // Checked before each i call, so a short input returns -1 instead.
            if (bitReader.b() < p1) {
                return -1
            }

            var exp2 = bitReader.i(p1)
            if (exp2 != maxMantissas) {
                return exp2
            }

            if (bitReader.b() < p2) {
                return -1
            }

            var exp3 = bitReader.i(p2)
            // With widths 5, 8 and 16, values 31 then 100 give 131, and 31, 255 and 10 give 296.
            exp2 = exp2 + exp3
            if (exp3 != maxExps) {
                return exp2
            }

            if (bitReader.b() < p3) {
                return -1
            }

            exp3 = bitReader.i(p3)
            exp2 = exp2 + exp3
            return exp2
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: r0.h_2?) {
            if (path == null) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            outline.setPath(path.a)
        }

        /**
         * Calls u with 3 and then 8, then takes two h() results before either conditional call.
         * u(5) follows only if the first result is true and u(6) only if the second is, so the
         * call order is fixed.
         */
        @JvmStatic
        fun skipFrameHeaderFlags(bitreader: K_2) {
            bitreader.u(3)
            bitreader.u(8)

            val attrSub = bitreader.h()
            val attrPixelFloat = bitreader.h()

            if (attrSub) {
                bitreader.u(5)
            }

            if (attrPixelFloat) {
                bitreader.u(6)
            }
        }

        /**
         * The result of i(2) picks the branch. 0 calls u(6) and stops, 1 calls u with seven times
         * the count, 2 loops over the count, and any other value does nothing more after the count
         * is computed.
         */
        @JvmStatic
        fun skipSegmentData(bitreader: K_2) {
            val enum00 = bitreader.i(2)

            if (enum00 == 0) {
                bitreader.u(6)
                return
            }

            // Adding 1 turns the -1 failure of readEscapedBits into 0, so a short input gives u(0)
            // or no loop iterations. A first value of 4 gives 5.
            val salientEdgeWeight = readEscapedBits(bitreader, 5, 8, 16) + 1
            if (enum00 == 1) {
                bitreader.u(salientEdgeWeight * 7)
            } else if (enum00 == 2) {
                val straight = bitreader.h()
                // The h() flag picks a step of 1 with widths 7 and 8, or a step of 5 with widths 5
                // and 6, so with step 5 vec0 is a multiple of 5.
                val dir = if (straight) 1 else 5
                val angleBits = if (straight) 7 else 5
                val shiftOut = if (straight) 8 else 6

                var edge = 0
                while (edge < salientEdgeWeight) {
                    val vec0: Int
                    if (bitreader.h()) {
                        bitreader.u(7)
                        vec0 = 0
                    } else {
                        // Because && short-circuits, i(angleBits) is called only when i(2)
                        // returned 3, and t() runs only when the product is nonzero.
                        if (bitreader.i(2) == 3 && bitreader.i(angleBits) * dir != 0) {
                            bitreader.t()
                        }
                        vec0 = bitreader.i(shiftOut) * dir
                        // Values 0 and 180 skip this t() call and also the extra h() check below.
                        if (vec0 != 0 && vec0 != 180) {
                            bitreader.t()
                        }
                        bitreader.t()
                    }
                    // An entry whose vec0 is not 0 or 180 and whose h() is true advances edge by
                    // two. With a count of 3, two such entries end the loop with edge at 4.
                    if (vec0 != 0 && vec0 != 180 && bitreader.h()) {
                        edge++
                    }
                    edge++
                }
            }
        }
    }

    /**
     * Implemented by subclasses. The fallback path of fetchTokenWithRecaptcha calls it with null
     * and chains further tasks onto the result.
     */
    abstract fun requestAuthToken(p0: String?): Task<Any?>

    /**
     * Reads auth.j while holding the auth monitor. If it is non-null and its c field, cast to
     * zzadt?, is non-null with zzc() true, it chains continuation and then an s_2 step onto
     * o(appCheckToken, false, recaptchaAction). Otherwise it chains an s_2 step carrying
     * continuation onto requestAuthToken(null).
     */
    fun fetchTokenWithRecaptcha(
        auth: FirebaseAuth,
        appCheckToken: String?,
        recaptchaAction: RecaptchaAction
    ): Task<*> {
        // Both chains use this one continuation object, built with this instance.
        val continuation = r5.c_2(this, 3)
        // Only the read of j is under the lock; the later field reads and calls happen outside it.
        val recaptchaHelper = synchronized(auth) { auth.j }
        if (recaptchaHelper != null) {
            val config = recaptchaHelper.c as zzadt?
            if (config != null && config.zzc()) {
                val task = recaptchaHelper.o(appCheckToken, false, recaptchaAction)
                val next = g6.s_2(appCheckToken, recaptchaHelper, recaptchaAction, continuation, 4)
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        return requestAuthToken(null)
            .continueWithTask(g6.s_2(recaptchaAction, auth, appCheckToken, continuation, 3))
    }
}
