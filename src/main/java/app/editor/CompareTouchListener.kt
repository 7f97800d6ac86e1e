/*
 * Routes touch events from many screens through one View.OnTouchListener, with the integer mode
 * fixed at construction choosing the behaviour and the type that target is cast to. Most modes
 * implement press-and-hold compare. ACTION_DOWN shows the original image, often presses the
 * compare button and sometimes logs a Firebase Analytics event. ACTION_UP or ACTION_CANCEL
 * restores the result, and true is returned so the rest of the gesture keeps arriving. Other modes
 * forward the event to a gesture handler or custom view, time successive taps on a text field,
 * swap images through a loader, or hit-test faces on a canvas. Mode and target must be paired by
 * the caller, since the cast happens on every event.
 */
package app.editor

import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.i_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import java.io.File
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity
import ixvelio.app.remove.screen.blurbg.BlurBgActivity
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.expression.AiExpressionActivity
import ixvelio.app.remove.screen.expression.AiExpressionCanvas
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.selective.SelectiveEditorAdjustMenu
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import touch.TouchGestureHandler

/**
 * Target is held as Any? and recast on every event, so nothing is cached between events; the mode
 * value alone decides which cast and branch run.
 */
class CompareTouchListener(val target: Any?, val mode: Int) : View.OnTouchListener {
    /**
     * The Boolean result tells the view whether the event was consumed; when ACTION_DOWN is not
     * consumed, Android stops sending the rest of that gesture to the view, which is why the
     * compare modes return true for every action.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (mode) {
            0 -> {
                val activity = target as MainEditorActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    // Masking with ACTION_MASK strips the pointer index, so a second finger
                    // arrives as ACTION_POINTER_DOWN and matches neither branch; only the first
                    // finger toggles the preview.
                    MotionEvent.ACTION_DOWN -> {
                        activity!!.binding.editorView.setOriginalImageVisible(true)
                        activity.binding.btnCompare.isPressed = true
                        val bundle = Bundle()
                        // Logged once per press, on down only, with an empty bundle.
                        Firebase.analytics.logEvent("PREVIEW_CLICK_COMPARE", bundle)
                    }
                    // ACTION_CANCEL is handled with ACTION_UP so the result comes back even when a
                    // parent intercepts the gesture mid-press.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity!!.binding.editorView.setOriginalImageVisible(false)
                        activity.binding.btnCompare.isPressed = false
                    }
                }
                // Consumes every action, including moves that match no branch.
                return true
            }
            1 -> {
                // Same press-and-hold pattern as mode 0, but through showOriginal on this editor
                // view and with its own event name.
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        activity!!.binding.editorView.showOriginal(true)
                        activity.binding.btnCompare.isPressed = true
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_COMPARE", bundle)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity!!.binding.editorView.showOriginal(false)
                        activity.binding.btnCompare.isPressed = false
                    }
                }
                return true
            }

            // Returns the handler's own result, so the handler decides whether the gesture keeps
            // coming here.
            2 -> {
                (target as TouchGestureHandler).handleTouch(view, event)
            }
            3 -> {
                (target as RemoveBackgroundEditorView).handleTouch(event)
                // Returns false after handling, so the view's own onTouchEvent also runs; whether
                // later events of the gesture arrive then depends on that view consuming
                // ACTION_DOWN.
                false
            }
            4 -> {
                // Mirrors mode 1 on a fragment's binding and logs the same event name.
                val fragment = target as RemoveBackgroundMainEditorFragment?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment!!.binding.editorView.showOriginal(true)
                        fragment.binding.btnCompare.isPressed = true
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_COMPARE", bundle)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        fragment!!.binding.editorView.showOriginal(false)
                        fragment.binding.btnCompare.isPressed = false
                    }
                }
                return true
            }
            5 -> {
                val activity = target as RemoveObjectActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Session and image ids are read when the finger goes down, and the event
                        // is logged before the original overlay is shown.
                        val sessionId = activity!!.viewModel2Name()
                        val imageId = activity.viewModel.currentImageId()
                        val bundle = Bundle().apply {
                            putString("session_id", sessionId)
                            putString("image_id", imageId)
                        }
                        Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_COMPARE", bundle)
                        // The original is an overlay toggled by visibility; GONE on release also
                        // removes it from layout.
                        activity.binding.resultView.binding.imgOriginal.visibility = View.VISIBLE
                        activity.binding.btnCompare.isPressed = true
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity!!.binding.resultView.binding.imgOriginal.visibility = View.GONE
                        activity.binding.btnCompare.isPressed = false
                    }

                    else -> {}
                }
                return true
            }
            6 -> {
                val textField = target as i_2
                // Unlike the other branches, the raw action is compared without ACTION_MASK.
                when (event!!.action) {
                    MotionEvent.ACTION_UP -> {
                        // Example: with o = 10_000 and a release at 10_250, the gap 250 is in
                        // 0..300, so m keeps its value; at 10_400 the gap 400 is outside and m
                        // becomes false. A clock moved backwards gives a negative gap, which also
                        // counts as outside.
                        val isDoubleClick = System.currentTimeMillis() - textField.o in 0..300
                        if (!isDoubleClick) {
                            textField.m = false
                        }
                        // u() runs with m as just decided; afterwards m is set true and o is
                        // stamped, so the next release is measured from this one.
                        textField.u()
                        textField.m = true
                        textField.o = System.currentTimeMillis()
                    }
                }
                // Returns false so the view's own touch handling still runs after this
                // bookkeeping.
                return false
            }
            7 -> {
                // Passes on whatever a returns for this view and event.
                return (target as AndroidWebViewContainer).a(view, event)
            }
            8 -> {
                (target as IxveLioPadView).handleTouch(event)
                // Like mode 3, handles the event and returns false so the view's own handling
                // follows.
                return false
            }
            9 -> {
                val fragment = target as VelvaVelResultFragment?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Inverted relative to the other compare modes: the after image is hidden
                        // while pressed and shown again on release.
                        fragment!!.binding.imgAfter.visibility = View.GONE
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        fragment!!.binding.imgAfter.visibility = View.VISIBLE
                    }
                }
                return true
            }
            10 -> {
                val activity = target as RestyleActivity
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Any running zoom animation is stopped before the displayed image is
                        // replaced.
                        activity.binding.zoomLayout.engine.cancelAnimations()
                        val imageView = activity.binding.imgPreview
                        val file = File(activity.viewModel.uiState.value.originalPath)
                        // A new loader and request are built on every press and release; the down
                        // and up branches differ only in using originalPath or resultPath from the
                        // current uiState.
                        val loaderBuilder = J0.e0_2(w4.a_2.a(activity))
                        loaderBuilder.d()
                        val imageLoader = loaderBuilder.b()
                        val request = H4.i_2(imageView.context)
                        request.c = file
                        request.f(imageView)
                        imageLoader.enqueue(request.a())
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity.binding.zoomLayout.engine.cancelAnimations()
                        val imageView = activity.binding.imgPreview
                        val file = File(activity.viewModel.uiState.value.resultPath)
                        val loaderBuilder = J0.e0_2(w4.a_2.a(activity))
                        loaderBuilder.d()
                        val imageLoader = loaderBuilder.b()
                        val request = H4.i_2(imageView.context)
                        request.c = file
                        request.f(imageView)
                        imageLoader.enqueue(request.a())
                    }
                }
                return true
            }
            11 -> {
                val activity = target as AiArtActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Shows the original image while the finger is down.
                        activity!!.showImage(activity.viewModel.originalImageUri())
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // When there is no result, orEmpty supplies an empty path instead of null,
                        // so File and Uri.fromFile still receive a String.
                        val path = activity!!.viewModel.uiState.value.result?.filePath.orEmpty()
                        activity.showImage(Uri.fromFile(File(path)))
                    }
                }
                return true
            }
            12 -> {
                // Identical to mode 11, for AiHairActivity.
                val activity = target as AiHairActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        activity!!.showImage(activity.viewModel.originalImageUri())
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        val path = activity!!.viewModel.uiState.value.result?.filePath.orEmpty()
                        activity.showImage(Uri.fromFile(File(path)))
                    }
                }
                return true
            }
            13 -> {
                // Despite its name, this variable holds the activity; its own binding is reached
                // one level down.
                val binding = target as BlurBgActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        binding!!.binding.content.imageContainer.imgOriginal.visibility = View.VISIBLE
                        binding.binding.btnCompare.isPressed = true
                        Firebase.analytics.logEvent("PREVIEW_CLICK_COMPARE", Bundle())
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        binding!!.binding.content.imageContainer.imgOriginal.visibility = View.GONE
                        binding.binding.btnCompare.isPressed = false
                    }
                }
                return true
            }
            14 -> {
                // Toggles the original overlay only; no button state or analytics here.
                val activity = target as AiExpressionActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        activity!!.binding.content.imageContainer.imgOriginal.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity!!.binding.content.imageContainer.imgOriginal.visibility = View.GONE
                    }
                }
                return true
            }
            15 -> {
                val binding = target as AiExpressionCanvas
                // Only ACTION_DOWN hit-tests. Because forEach is inline, the returns inside it
                // leave onTouch itself: a null contentRect ends the call with false at the first
                // face checked, and a hit ends it with true.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    // Select the first face whose mapped bounds contain the touch point
                    binding.faces.forEach { face ->
                        val mask = binding.maskLayout.mask.contentRect ?: return false
                        val source = RectF(face.bounds)
                        // Face bounds are mapped with the mask's content rect before being
                        // compared with the raw event coordinates.
                        val faceContent = binding.maskLayout.mask.mapRect(source, mask)
                        if (faceContent.contains(event.x, event.y)) {
                            binding.onFaceClickListener?.onFaceClick(face)
                            // The first matching face wins, so where faces overlap the earlier one
                            // in the list gets the click.
                            return true
                        }
                    }
                }
                // Misses, an empty face list and every non-down action fall through to false.
                return false
            }
            16 -> {
                val activity = target as SelectiveEditorAdjustMenu?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // With no listener set nothing happens, yet the event is still consumed.
                        activity!!.listener?.onCompareChanged(true)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity!!.listener?.onCompareChanged(false)
                    }
                }
                return true
            }
            17 -> {
                val activity = target as GaltaVikActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        activity!!.binding.imgOriginal.visibility = View.VISIBLE
                        activity.binding.btnCompare.isPressed = true
                        // Logged on press only, with an empty bundle.
                        Firebase.analytics.logEvent("SKIN_AI_CLICK_COMPARE", Bundle())
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity!!.binding.imgOriginal.visibility = View.GONE
                        activity.binding.btnCompare.isPressed = false
                    }
                }
                return true
            }
            else -> {
                // Every mode outside 0 to 17, including negatives, lands in this EditMaskActivity
                // branch.
                val activity = target as EditMaskActivity?
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        activity!!.binding.editorView.showOriginal(true)
                        activity.binding.btnCompare.isPressed = true
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_COMPARE", bundle)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        activity!!.binding.editorView.showOriginal(false)
                        activity.binding.btnCompare.isPressed = false
                    }
                }
                return true
            }
        }
    }
}
