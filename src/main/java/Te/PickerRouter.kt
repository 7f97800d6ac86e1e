/*
 * Turns the outcome of an image pick into the next screen. handlePickupState reads the ItemMarker
 * state: loading while in progress, an error dialog on API failure, and for a processed result a
 * route key that selects a feature activity or the main editor, with the picked or processed uri
 * and the home-sample flag. The handleResult and handlePickupImageResult wrappers only fix the
 * prompt flag. Most screens start through launchIntent, which prefers the IntentLauncher when
 * useLauncher is set. Every API error and every processed result, whatever screen follows, ends
 * with handler.onPickupDone.
 */
package Te

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import app.remove.premium.BaseActivity
import app.remove.premium.SubscriptionViewModel
import dialog.ErrorDialogModel
import extensions.isTrue
import helpers.isValid
import logging.AppLogger
import app.remove.work.getImageSize
import pickup.ApiErrorState
import pickup.IdleState
import pickup.InProgressState
import pickup.ItemMarker
import pickup.ProcessingResult
import result.IntentLauncher
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity
import ixvelio.app.remove.screen.blurbg.BlurBgActivity
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.expression.AiExpressionActivity
import ixvelio.app.remove.screen.expression.FaceSelectionActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.selective.SelectiveEditorActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class PickerRouter(
    val activity: BaseActivity,
    imagePickerHandler: ImageActionHandler,
    val useLauncher: Boolean,
    val launcher: IntentLauncher?,
) {
    /**
     * Unchecked cast: an ImageActionHandler that is not a SubscriptionViewModel makes construction
     * throw ClassCastException.
     */
    val handler = imagePickerHandler as SubscriptionViewModel

    /** The context screens are started from: the router's activity. */
    val context: Context
        get() = activity

    // Only intents started directly carry the result uri.
    fun putUriIfNotSample(intent: Intent, uri: Uri) {
        // Decided by useLauncher alone, not by the sample flag: with useLauncher false the "uri"
        // extra is added, with true nothing is added.
        if (!useLauncher) {
            intent.putExtra("uri", uri)
        }
    }

    /**
     * Handle pickup state change.
     */
    fun handlePickupState(
        state: ItemMarker,
        usePrompt: Boolean,
        itemId: String?,
    ) {
        // No else branch, so every ItemMarker kind is listed here; a new kind would need its own
        // branch.
        when (state) {
            is InProgressState -> {
                // onPickupDone is not called yet because the pick is still running; it comes with
                // the error or result state.
                activity.showEmptyLoading()
            }

            // Matched by equality, so ApiErrorState is a single object, unlike the class-checked
            // states.
            ApiErrorState -> {
                activity.dismissLoadingDialog()
                // The loading dialog is dismissed first so the error dialog is not shown under it.
                activity.showApiErrorDialog()
                handler.onPickupDone()
            }

            is ProcessingResult -> {
                activity.dismissLoadingDialog()
                val result = state
                // The route string picks the branch in this order: invalid, then "templates", then
                // the prompt flow, then the per-feature table.
                val route = result.kind

                // With an invalid route no screen opens; the dialog's primary button clears the
                // activity's preset action and input uri.
                if (!route.isValid()) {
                    activity.showErrorStateDialog(
                        ErrorDialogModel(
                            null,
                            R.string.image_is_not_supported,
                            R.string.please_select_another_photo,
                            3,
                        ),
                        null,
                        primaryCallback = {
                            activity.presetAction = PresetAction.Unknown
                            activity.presetInputUri = null
                        },
                    )
                } else if (route == "templates") {
                    // Template selection - check if any concept needs background removal
                    val template = activity.intent.getParcelableExtra<Template>("template")
                    // Without a template extra nothing opens, though onPickupDone below still
                    // runs.
                    if (template != null) {
                        // True when no concept is both replaceable and lacking the isNotRemoveBg
                        // mark; one such concept sends the pick to background detection instead.
                        val hasNoReplaceableConcepts =
                            template.nonNullConcepts.none {
                                it.isReplaceable.isTrue() && !it.isNotRemoveBg.isTrue() // cần xoá nền
                            }
                        // Tag is set before log, so the line is written under "LogService".
                        AppLogger.logger.tag("LogService")
                        AppLogger.logger.log("TemplateList: onPickUpImageTemplatesDone: $template")
                        if (hasNoReplaceableConcepts) {
                            // No concept needs background removal, go directly to editor
                            val imageSize = activity.getImageSize(result.inputUri)
                            // If the image size cannot be read, nothing opens and the pick simply
                            // ends.
                            if (imageSize != null) {
                                // Bounds cover the whole image, e.g. a 1080×1920 photo gives
                                // Rect(0, 0, 1080, 1920) for both the origin box and the object
                                // box.
                                val bounds = Rect(0, 0, imageSize.first, imageSize.second)
                                // No removal took place, so the input uri serves as origin,
                                // removed-background and object image, with empty mask uris and an
                                // empty label.
                                val removedImage =
                                    RemovedImageData(
                                        originUri = result.inputUri,
                                        maskUri = Uri.EMPTY,
                                        rmbgUri = result.inputUri,
                                        objecturi = result.inputUri,
                                        objectMaskUri = Uri.EMPTY,
                                        originBox = bounds,
                                        objectBox = bounds,
                                        label = "",
                                    )
                                // Only concepts change in the copy; they come from
                                // com.bumptech.glide.f_2.j given this image data and the template.
                                val templateWithImage =
                                    template.copy(
                                        concepts = com.bumptech.glide.f_2.j(removedImage, template),
                                    )
                                // Open editor directly with template
                                MainEditorActivity.open(
                                    activity = activity,
                                    uri = result.inputUri,
                                    presetAction = route,
                                    isSampleImage = activity.isFromHomeSample,
                                    template = templateWithImage,
                                    removedImage = com.facebook.appevents.o_2.D(removedImage),
                                )
                            }
                        } else {
                            // Some concept needs background removal, go to background detection
                            val intent =
                                Intent(activity, DetectAndRemoveBackgroundActivity::class.java)
                                    .putExtra("FROM_EDITOR", false)
                            // The image travels as intent data, not as an extra.
                            intent.data = result.inputUri
                            launcher?.launch(intent)
                        }
                    }
                } else if (usePrompt && route != "enhance_video") {
                    // Prompt-based flow goes through the editor
                    MainEditorActivity.open(
                        activity,
                        result.inputUri,
                        route,
                        activity.isFromHomeSample,
                        textPrompt = itemId,
                    )
                } else {
                    // Launch feature activity with result
                    when (route) {
                        "ai_expression" -> {
                            // A null face list counts as no faces.
                            val faceBoxes = result.faceBoxes ?: emptyList()
                            // Chosen by face count: 0 shows the error dialog, 1 to 3 open
                            // AiExpressionActivity, 4 or more open FaceSelectionActivity.
                            when {
                                faceBoxes.isEmpty() -> {
                                    // No face detected
                                    activity.showErrorStateDialog(
                                        ErrorDialogModel(
                                            R.string.no_face_detected,
                                            R.string.i_could_t_find_a_face_in_this_make_sure_it_s_clear_well_lit_and_try_again,
                                            2132017435,
                                            3,
                                        ),
                                        null,
                                        primaryCallback = {},
                                    )
                                }

                                // E.g. 4 boxes go to selection and 3 go straight to the expression
                                // screen.
                                faceBoxes.size > 3 -> {
                                    // Too many faces, let user select
                                    val intent =
                                        Intent(activity, FaceSelectionActivity::class.java).apply {
                                            putExtra("input_uri", result.inputUri)
                                            // Copied into an ArrayList because the extra API takes
                                            // ArrayList, not List.
                                            putParcelableArrayListExtra("face_bounding_boxes", ArrayList(faceBoxes))
                                            putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                        }
                                    // This intent gets no "uri" extra, even when started directly.
                                    launchIntent(intent)
                                }

                                else -> {
                                    // 1-3 faces, go directly to AI expression
                                    val intent =
                                        Intent(activity, AiExpressionActivity::class.java).apply {
                                            putExtra("input_uri", result.inputUri)
                                            putParcelableArrayListExtra("face_bounding_boxes", ArrayList(faceBoxes))
                                            putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                            // Called inside apply, so this is the intent being
                                            // built.
                                            putUriIfNotSample(this, result.resultUri)
                                        }
                                    launchIntent(intent)
                                }
                            }
                        }

                        "enhance_image" -> {
                            // Only the sample flag and, when started directly, "uri" are passed;
                            // there is no "input_uri" extra.
                            val intent =
                                Intent(activity, EnhanceImageActivity::class.java).apply {
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "remove_wire" -> MainEditorActivity.open(activity, result.resultUri, route, activity.isFromHomeSample)
                        "remove_object" -> {
                            // Gets both the picked uri as "input_uri" and, when started directly,
                            // the processed uri as "uri".
                            val intent =
                                Intent(activity, RemoveObjectActivity::class.java).apply {
                                    putExtra("input_uri", result.inputUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "selective_edit" -> {
                            val intent =
                                Intent(activity, SelectiveEditorActivity::class.java).apply {
                                    putExtra("input_uri", result.inputUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "editor_preview", "assistant", "stickers" -> MainEditorActivity.open(activity, result.inputUri, route, activity.isFromHomeSample, textPrompt = itemId)

                        "remove_text" -> MainEditorActivity.open(activity, result.resultUri, route, activity.isFromHomeSample)

                        "enhance_video" -> {
                            val intent =
                                Intent(activity, VideoEnhancerEditorActivity::class.java).apply {
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    // Set as data instead of an extra, so the video reaches the
                                    // screen whether or not the launcher is used.
                                    data = result.resultUri
                                }
                            launchIntent(intent)
                        }

                        "ai_skin" -> {
                            // Launch AI Skin screen directly
                            val intent =
                                Intent(activity, GaltaVikActivity::class.java).apply {
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "anime" -> {
                            AppLogger.logger.tag("LogService")
                            // The item id is logged before the screen starts, and may be null.
                            AppLogger.logger.log("AiArt: onPickupImageAnimeDone: $itemId")
                            val intent =
                                Intent(activity, AiArtActivity::class.java).apply {
                                    putExtra("input_uri", result.inputUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    // A null itemId still puts the "item_id" key, with a null
                                    // value.
                                    putExtra("item_id", itemId)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "hair_ai" -> {
                            val intent =
                                Intent(activity, AiHairActivity::class.java).apply {
                                    putExtra("input_uri", result.inputUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "adjust", "filters", "add_text" -> MainEditorActivity.open(activity, result.inputUri, route, activity.isFromHomeSample, textPrompt = itemId)

                        "crop" -> {
                            val intent =
                                Intent(activity, CropActivity::class.java).apply {
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "remove_background" -> {
                            val intent =
                                Intent(activity, RemoveBackgroundActivity::class.java).apply {
                                    putExtra("input_uri", result.inputUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }

                        "blur_background" -> {
                            val intent =
                                Intent(activity, BlurBgActivity::class.java).apply {
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }
                        "restoration" -> {
                            val intent =
                                Intent(activity, RestorationActivity::class.java).apply {
                                    // Unlike its neighbours, this screen gets the processed uri as
                                    // "input_uri", not the picked one.
                                    putExtra("input_uri", result.resultUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }
                        "restyle" -> {
                            val intent =
                                Intent(activity, RestyleActivity::class.java).apply {
                                    putExtra("input_uri", result.inputUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }
                        "sky_wizard" -> {
                            val intent =
                                Intent(activity, SkyWizardActivity::class.java).apply {
                                    // Like "anime", passes the item id so the screen can open on a
                                    // chosen item.
                                    putExtra("input_uri", result.inputUri)
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putExtra("item_id", itemId)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }
                        "passport_maker" -> {
                            // Launch ProfilePhotoActivity directly
                            val intent =
                                Intent(activity, ProfilePhotoActivity::class.java).apply {
                                    // Receives no "input_uri", only the sample flag and the
                                    // optional "uri".
                                    putExtra("ARG_IS_SAMPLE_IMAGE", activity.isFromHomeSample)
                                    putUriIfNotSample(this, result.resultUri)
                                }
                            launchIntent(intent)
                        }
                    }
                }
                // Reached after every ProcessingResult path, including error dialogs, skipped
                // templates and routes missing from the table, which open nothing.
                handler.onPickupDone()
            }

            // Idle needs no UI change and does not call onPickupDone.
            IdleState -> {}
        }
    }

    /**
     * Handles a finished pick: one made in the asset picker ([fromPicker]) opens its service's own
     * screen; any other goes through the editor's prompt flow of [handlePickupState].
     */
    fun handleResult(state: ItemMarker, fromPicker: Boolean, itemId: String?) =
        handlePickupState(state, !fromPicker, itemId)

    /** A pick processed for another screen (the collage's): handled as the editor's picks are. */
    fun handlePickupImageResult(state: ItemMarker) = handlePickupState(state, false, null)

    /** [launchIntent] under the name the picker's event handler calls it by. */
    fun launch(intent: Intent) = launchIntent(intent)

    fun launchIntent(intent: Intent) {
        // If useLauncher is set but no launcher was given, the intent falls back to startActivity.
        if (useLauncher && launcher != null) {
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }
}
