/*
 * Picks one of five callbacks by kind; each casts the two arguments, owner and state to the types
 * it expects, so a kind paired with the wrong arguments fails at its first cast with
 * ClassCastException. Kind 0 reacts to event flags from a TimelineSync's player by republishing
 * its size, hiding it, or keeping periodUid before calling updateVisibility. Kind 1 shares a saved
 * image and dismisses the activity's dialog. Kind 2 applies a gesture delta to an editor layer
 * with snap guides, kind 3 stores into an array at a shared counter, kind 4 moves a float holder,
 * and any other kind returns one page of MediaStore images.
 */
package app.editor.media

import A.K0_2
import A.a
import A2.A
import A2.B
import A2.F
import A2.K_2
import A2.e0
import A2.i0
import A2.w
import A2.x
import Ub.h_2
import Ub.j_2
import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import app.editor.bindings.PreviewBinding
import app.editor.bindings.TextBitmapRenderer
import app.model2.SnapImage
import app.util2.AppLogger
import gallery.GalleryRepository
import guide.SnapGuides
import kotlin.jvm.internal.Ref
import layer.LayerSurface
import layer.LayerView
import layers.LayerTextView
import minebex.SaveSuccess
import preview.touch.GestureDelta
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView
import t2.G_2
import t2.J_2
import t2.P_2
import t2.S
import t2.d0_2
import t2.a
import t2.b
import t2.c
import t2.e_2
import t2.f
import t2.p

/**
 * Two-argument callback whose behaviour is chosen by [kind];
 * [owner] and [state] are the values it works on.
 */
class ActionHandler(val kind: Int, val owner: Any?, val state: Any?) : (Any?, Any?) -> Any? {

    /**
     * Every branch returns Unit except the default one, which returns an ArrayList<SnapImage>, so
     * callers must cast the result according to kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val events = p2 as G_2
                val flags = events
                val sync = owner as TimelineSync
                val svc = state as J_2

                // Flag 25 republishes the size only when i0 is not d0_2.UNKNOWN and F() is not 1;
                // e0() is called before i0 is read, as currentSize also does.
                if (flags.contains(25)) {
                    val impl = p1 as K_2
                    impl.e0()
                    if (impl.i0 != d0_2.UNKNOWN && impl.F() != 1) {
                        sync.sizeState.value = TimelineSync.currentSize(svc)
                    }
                }

                // Flag 26 can only hide the preview; within this handler, only updateVisibility
                // sets visibleState back to true.
                if (flags.contains(26)) {
                    sync.visibleState.value = false
                }

                val changedTimeline = flags.contains(2)
                // Flag 2 handling ends in updateVisibility unless the early return below is taken.
                if (changedTimeline) {
                    val impl = svc as e_2
                    // When c(17) is false the timeline falls back to S.EMPTY, and whenever tl.p()
                    // is true periodUid is cleared.
                    val tl = if (impl.c(17)) (impl as K_2).A() else S.EMPTY
                    if (tl.p()) {
                        sync.periodUid = null
                    } else {
                        // tmp is a scratch P_2 that tl.f fills so that field b or c can be read
                        // from it.
                        val tmp = P_2()
                        val hasTracksWithContent =
                            impl.c(30) && !(impl as K_2).B().a.isEmpty()
                        if (hasTracksWithContent) {
                            // remember the period that currently has tracks
                            val idx = (impl as K_2).x()
                            // Only this lookup passes true and reads field b; the lookup below
                            // passes false and reads c.
                            sync.periodUid = tl.f(idx, tmp, true).b
                        } else {
                            // keep the remembered period while it still belongs to the current item
                            val uid = sync.periodUid
                            // With nothing remembered there is nothing to keep, so the code goes
                            // straight to updateVisibility.
                            if (uid != null) {
                                val newIdx = tl.b(uid)
                                val found = newIdx != -1
                                if (found) {
                                    val windowIndex = tl.f(newIdx, tmp, false).c
                                    if ((impl as K_2).w() == windowIndex) {
                                        // The stored uid is still in tl and its c matches w(), so
                                        // the handler returns before updateVisibility and the
                                        // cover state is left as it was.
                                        return Unit
                                    }
                                }
                                // The uid was either not found (b returned -1) or maps to another
                                // window, so it is dropped.
                                sync.periodUid = null
                            }
                        }
                    }
                    // Runs for each flag-2 event except the early return above.
                    sync.updateVisibility(svc)
                }

                return Unit
            }
            1 -> {
                val result = p1 as SaveImageResult
                val service = p2 as String
                val activity = owner as MineBexActivity
                val vm = activity.viewModel
                // The !! throws NullPointerException when savedUri is null, so in that case
                // neither the share nor the dismissal happens.
                val savedUri = (state as SaveSuccess).result.savedUri!!
                vm.shareImage(service, savedUri, null)
                val dlg = activity.dialog
                // dismissAllowingStateLoss closes the dialog even after the activity state has
                // been saved; a null dialog is skipped.
                dlg?.dismissAllowingStateLoss()
                return Unit
            }
            2 -> {
                val view = p1 as View
                val delta = p2 as GestureDelta
                // A disabled view is ignored completely, so its guides are not reset either.
                if (!view.isEnabled) return Unit
                val preview = owner as EditorPreviewView
                // With forwardGestures set, only the gesture target receives the delta and no
                // guides or transforms are computed here; a target that is not a LayerSurface
                // receives nothing.
                if (preview.forwardGestures) {
                    // pass the gesture on to the current target
                    val surf = preview.gestureTarget as? LayerSurface
                    surf?.setGestureTransform(delta)
                } else {
                    // Guides are reset first; each axis then shows either its center guide alone
                    // or any matching edge guides.
                    preview.resetGuides()
                    val enabled = view.isEnabled
                    val layout = preview.binding
                    if (enabled) {
                        // For a LayerView the snap checks, and the position, scale and rotation
                        // read below, use its mainView.
                        val target = if (view is LayerView) view.mainView else view
                        // A horizontally centered view shows only guideCenterX; otherwise the left
                        // and right guides are judged independently.
                        if (SnapGuides.isCenteredX(target, preview)) {
                            layout.guideCenterX.visibility = View.VISIBLE
                            layout.guideLeft.visibility = View.GONE
                            layout.guideRight.visibility = View.GONE
                        } else {
                            layout.guideCenterX.visibility = View.GONE
                            layout.guideLeft.visibility =
                                if (SnapGuides.isAtLeft(target)) View.VISIBLE else View.GONE
                            layout.guideRight.visibility =
                                if (SnapGuides.isAtRight(target, preview)) View.VISIBLE else View.GONE
                        }
                        // The vertical axis follows the same rule with guideCenterY, guideTop and
                        // guideBottom.
                        if (SnapGuides.isCenteredY(target, preview)) {
                            layout.guideCenterY.visibility = View.VISIBLE
                            layout.guideTop.visibility = View.GONE
                            layout.guideBottom.visibility = View.GONE
                        } else {
                            layout.guideCenterY.visibility = View.GONE
                            layout.guideTop.visibility =
                                if (SnapGuides.isAtTop(target)) View.VISIBLE else View.GONE
                            layout.guideBottom.visibility =
                                if (SnapGuides.isAtBottom(target, preview)) View.VISIBLE else View.GONE
                        }
                    }
                    // The rotation guide is updated only when the gesture scales or rotates, so a
                    // pure drag leaves its visibility as it was.
                    if ((delta.scale != 1.0f || delta.rotation != 0.0f) && view.isEnabled) {
                        val target2 = if (view is LayerView) view.mainView else view
                        // It is hidden while guideCenterX is visible even if rotation is snapped;
                        // when shown, its x is taken from the result of
                        // com.bumptech.glide.e_2.s(target2).
                        if (SnapGuides.isRotationSnapped(target2) &&
                            layout.guideCenterX.visibility != View.VISIBLE
                        ) {
                            val rotationGuide = layout.rotationGuide
                            rotationGuide.visibility = View.VISIBLE
                            rotationGuide.x = com.bumptech.glide.e_2.s(target2).x.toFloat()
                        } else {
                            layout.rotationGuide.visibility = View.GONE
                        }
                    }

                    val b: LayerBoundaryView = layout.boundaryView
                    val resizingLeft = b.isResizingLeft
                    // while a resize handle is dragged, only the text width changes
                    if (!resizingLeft && !b.isResizingRight) {
                        // Update x-axis
                        val dx = delta.dx
                        val mainX = if (view is LayerView) view.mainView else view
                        val parentXView = mainX.parent as? View
                        if (parentXView != null) {
                            val sy = SnapGuides.isAtLeft(mainX)
                            val cx = SnapGuides.isCenteredX(mainX, parentXView)
                            val ex = SnapGuides.isAtRight(mainX, parentXView)
                            val targetX: Float
                            // With no guide matched, the full delta applies; near a guide a move
                            // of 5 or more is halved, and a smaller move snaps the view onto the
                            // guide.
                            if (!cx && !sy && !ex) {
                                targetX = mainX.x + dx
                            } else if (Math.abs(dx) >= 5.0f) {
                                // For example, dx = 8 near the left edge moves x by 4.
                                targetX = mainX.x + dx / 2f
                            } else {
                                val center: Float
                                if (sy) {
                                    // Left snap: with width 100 and scaleX 0.5, center is 25 and
                                    // targetX is -25, so the scaled half-width touches the
                                    // parent's left edge.
                                    center = Math.abs(mainX.scaleX) * (mainX.width / 2f)
                                } else if (ex) {
                                    // Right snap mirrors this from the parent's width: parent
                                    // 1080, width 100 and scaleX 1 give center 1030 and targetX
                                    // 980.
                                    center = parentXView.width -
                                        Math.abs(mainX.scaleX) * (mainX.width / 2f)
                                } else {
                                    // Centering: parent 1080 and width 200 give center 540 and
                                    // targetX 440.
                                    center = parentXView.width / 2f
                                }
                                targetX = center - mainX.width / 2f
                            }
                            (view as? LayerSurface)?.updateX(targetX)
                        }
                        // Update y-axis
                        val dy = delta.dy
                        val mainY = if (view is LayerView) view.mainView else view
                        val parentYView = mainY.parent as? View
                        if (parentYView != null) {
                            val tr = SnapGuides.isAtTop(mainY)
                            val cy = SnapGuides.isCenteredY(mainY, parentYView)
                            val hi = SnapGuides.isAtBottom(mainY, parentYView)
                            val targetY: Float
                            // The y-axis uses the same threshold of 5, halving and snapping
                            // against the top, vertical-center and bottom guides.
                            if (!cy && !tr && !hi) {
                                targetY = mainY.y + dy
                            } else if (Math.abs(dy) >= 5.0f) {
                                targetY = mainY.y + dy / 2f
                            } else {
                                val center: Float
                                if (tr) {
                                    center = Math.abs(mainY.scaleY) * (mainY.height / 2f)
                                } else if (hi) {
                                    center = parentYView.height -
                                        Math.abs(mainY.scaleY) * (mainY.height / 2f)
                                } else {
                                    center = parentYView.height / 2f
                                }
                                targetY = center - mainY.height / 2f
                            }
                            (view as? LayerSurface)?.updateY(targetY)
                        }
                        // Rotate
                        val lastDelta = delta.rotation
                        val mainR = if (view is LayerView) view.mainView else view
                        var newAngle = 0.0f
                        // Unsnapped rotation adds the delta and wraps the result into -180..180;
                        // for example, 170 + 20 = 190 becomes -170.
                        if (!SnapGuides.isRotationSnapped(mainR)) {
                            newAngle = mainR.rotation + lastDelta
                            if (newAngle > 180.0f) {
                                newAngle -= 360.0f
                            } else if (newAngle < -180.0f) {
                                newAngle += 360.0f
                            }
                        } else if (!(Math.abs(lastDelta) >= 0.5)) {
                            // small turns snap to 0, 90 or 180 degrees
                            val rotation = mainR.rotation
                            // newAngle stays 0 within 0.5 of zero; within 0.5 of ±90 it becomes
                            // signum times 90; within 0.5 of ±180 it becomes 180, so -179.8
                            // becomes 180; otherwise the current rotation is kept.
                            if (!(-0.5f <= rotation && rotation <= 0.5f)) {
                                val off90 = Math.abs(mainR.rotation) - 90
                                if (-0.5f <= off90 && off90 <= 0.5f) {
                                    newAngle = Math.signum(mainR.rotation) * 90.0f
                                } else {
                                    val off180 = Math.abs(mainR.rotation) - 180
                                    newAngle = if (-0.5f <= off180 && off180 <= 0.5f) 180.0f else mainR.rotation
                                }
                            }
                        } else {
                            // A snapped view turned by 0.5 or more follows the delta with the same
                            // wrap, which lets a gesture leave a snapped angle.
                            newAngle = mainR.rotation + lastDelta
                            if (newAngle > 180.0f) {
                                newAngle -= 360.0f
                            } else if (newAngle < -180.0f) {
                                newAngle += 360.0f
                            }
                        }
                        (view as? LayerSurface)?.updateRotation(newAngle)

                        // Scale
                        val scale = delta.scale
                        val mainS = if (view is LayerView) view.mainView else view
                        // Scale multiplies the current value, so a delta of 1.0 leaves it
                        // unchanged; scaleX 2 with scale 1.1 gives 2.2, and no bounds are applied
                        // here.
                        val scaledX = mainS.scaleX * scale
                        val scaledY = mainS.scaleY * scale
                        val surface = view as? LayerSurface
                        if (surface != null) {
                            surface.updateScaleX(scaledX)
                            surface.updateScaleY(scaledY)
                        }
                    } else {
                        (state as Ref.BooleanRef).element = true
                        // state is marked true whenever a resize handle is active, even when the
                        // view is not a LayerTextView and nothing is resized.
                        val textLayer = view as? LayerTextView
                        if (textLayer != null) {
                            // The left handle uses -1, so dragging left with a negative dx widens
                            // the text just as dragging the right handle rightward does.
                            val dir = if (resizingLeft) -1 else if (b.isResizingRight) 1 else 0
                            val widthDelta = delta.dx.toInt() * dir
                            val textItem = textLayer.textItem
                            if (textItem != null) {
                                val transformInfo = textLayer.transformInfo
                                // Width grows by twice the handle movement and never drops below
                                // 40; for the right handle, dx 12.7 truncates to 12 and width 300
                                // becomes 324.
                                val info = transformInfo.copy(
                                    imageWidth = Math.max(40, widthDelta * 2 + transformInfo.imageWidth)
                                )
                                val w = info.imageWidth
                                val ctx = textLayer.context
                                // The text bitmap is re-rendered at the new width before
                                // setTransform stores the copied info.
                                textLayer.setWrapperBitmap(TextBitmapRenderer.render(textItem, ctx, w))
                                textLayer.setTransform(info)
                            }
                            // The selection is refreshed for any LayerTextView, even when it has
                            // no textItem and nothing was resized.
                            preview.updateSelection(view, false)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val element = p2 as h_2
                // Post-increment puts the element at the current index and advances the shared
                // counter, so consecutive calls fill the array in order; an index past its end
                // throws ArrayIndexOutOfBoundsException.
                val idx = (state as Ref.IntRef).element++
                @Suppress("UNCHECKED_CAST")
                (owner as Array<j_2>)[idx] = element
                return Unit
            }
            4 -> {
                val value = p1 as Float
                val holder = owner as Ref.FloatRef
                val previous = holder.element
                // Only the difference value - previous passes through state's a, and previous is
                // added back to that result.
                holder.element = (state as K0_2).a(value - previous) + previous
                return Unit
            }
            else -> {
                // p1 is the page size and p2 the number of rows to skip; rows are ordered by
                // date_added, newest first.
                val limit = p1 as Int
                val offset = p2 as Int
                val repository = owner as GalleryRepository
                val list = ArrayList<SnapImage>()
                val projection = GalleryRepository.projection
                val context = repository.context
                val bucket = state as String
                val cursor: Cursor?
                if (Build.VERSION.SDK_INT >= 29) {
                    val bundle = com.bumptech.glide.c_2.j(
                        *arrayOf(
                            "android:query-arg-offset" to offset,
                            "android:query-arg-limit" to limit,
                            "android:query-arg-sort-columns" to arrayOf("date_added"),
                            "android:query-arg-sort-direction" to 1
                        )
                    )
                    // The string "-1000L" turns off the bucket filter, an empty bucket matches
                    // rows whose bucket_display_name is NULL, and any other value must equal that
                    // name; every case excludes the MIME type looked up for the tiff extension.
                    if (bucket != "-1000L") {
                        if (bucket.isEmpty()) {
                            bundle.putString(
                                "android:query-arg-sql-selection",
                                "bucket_display_name IS NULL AND mime_type != ?"
                            )
                            val mimeTypeFromExtension = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension("tiff")
                            bundle.putStringArray(
                                "android:query-arg-sql-selection-args",
                                arrayOf(mimeTypeFromExtension ?: "")
                            )
                        } else {
                            bundle.putString(
                                "android:query-arg-sql-selection",
                                "bucket_display_name = ? AND mime_type != ?"
                            )
                            val mimeTypeFromExtension = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension("tiff")
                            bundle.putStringArray(
                                "android:query-arg-sql-selection-args",
                                arrayOf(bucket, mimeTypeFromExtension ?: "")
                            )
                        }
                    } else {
                        bundle.putString("android:query-arg-sql-selection", "mime_type != ?")
                        bundle.putStringArray(
                            "android:query-arg-sql-selection-args",
                            arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff"))
                        )
                    }
                    cursor = context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, bundle, null
                    )
                } else {
                    val selectionArgs: Array<String>?
                    val selection: String?
                    if (bucket != "-1000L") {
                        if (bucket.isEmpty()) {
                            val mimeTypeFromExtension = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension("tiff")
                            selectionArgs = arrayOf(mimeTypeFromExtension ?: "")
                            selection = "bucket_display_name IS NULL AND mime_type != ?"
                        } else {
                            val mimeTypeFromExtension = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension("tiff")
                            selectionArgs = arrayOf(bucket, mimeTypeFromExtension ?: "")
                            selection = "bucket_display_name = ? AND mime_type != ?"
                        }
                    } else {
                        selection = "mime_type != ?"
                        selectionArgs = arrayOf(
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
                        )
                    }
                    // The "date_added DESC LIMIT … OFFSET …" string here gives the same paging and
                    // order as the bundle keys above.
                    cursor = context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                        "date_added DESC LIMIT $limit OFFSET $offset", null
                    )
                }
                cursor?.use {
                    // Column indexes follow projection order 0 to 4; getColumnIndexOrThrow throws
                    // IllegalArgumentException when a column is missing from the cursor.
                    val idColumn = it.getColumnIndexOrThrow(projection[0])
                    val nameColumn = it.getColumnIndexOrThrow(projection[1])
                    val numberColumn = it.getColumnIndexOrThrow(projection[2])
                    val textColumn = it.getColumnIndexOrThrow(projection[3])
                    val mimeColumn = it.getColumnIndexOrThrow(projection[4])
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)
                        // A NULL in numberColumn stays null in the SnapImage, while a NULL name or
                        // text becomes an empty string.
                        val number = if (it.isNull(numberColumn)) null else it.getLong(numberColumn)
                        var name: String? = if (it.isNull(nameColumn)) null else it.getString(nameColumn)
                        if (name == null) {
                            name = ""
                        }
                        // The item URI is built by appending the row id to EXTERNAL_CONTENT_URI.
                        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        val text = (if (it.isNull(textColumn)) null else it.getString(textColumn)) ?: ""
                        // Each row logs its name and MIME type under the tag LogService; a NULL
                        // MIME type appears as the text null.
                        val message = "Image " + name + " mime type " +
                            (if (it.isNull(mimeColumn)) null else it.getString(mimeColumn))
                        val logger = AppLogger.instance
                        logger.tag("LogService")
                        logger.log(message)
                        list.add(SnapImage(uri, number, name, id, text))
                    }
                }
                cursor?.close()
                // A null cursor or an empty page yields an empty list.
                return list
            }
        }
    }
}
