/*
 * Runs one of 21 small actions on a single captured target, chosen by an integer index, so one
 * class can serve many call sites. Most branches cast the target to an activity and build a view
 * model from that activity's view model store, its default creation extras and a scope taken from
 * the activity. Other branches return the target itself, run a callback, refresh node fields or
 * build a serializer descriptor. If the index and the target's type do not match, the cast throws
 * ClassCastException when invoke runs, not when the lambda is built.
 */
package app.remove.lambda

import p0.M0
import galtavik.ui.GaltaVikViewModel
import androidx.work.WorkerParameters
import app.enhancer.VideoEnhancerUploadDialogFragment
import imaging.ImageUtils
import kotlin.jvm.internal.Lambda
import app.remove.lambda.t_2
import passport.PassportOpacityController
import saveoptions.SaveOptionsDialogFragment
import screens.OwnerFragment
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity
import ixvelio.app.remove.screen.blurbg.BlurBgActivity
import ixvelio.app.remove.screen.blurbg.BlurBgViewModel
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.crop.CropViewModel
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity
import ixvelio.app.remove.screen.expression.FaceSelectionActivity
import ixvelio.app.remove.screen.expression.FaceSelectionViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.selective.SelectiveEditViewModel
import ixvelio.app.remove.screen.selective.SelectiveEditorActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import y.B
import y.C
import y.I

// Shared body for several no-argument lambdas; index selects which one runs on target.
class DispatchLambda(val target: Any, val index: Int): Lambda<Any?>(0), () -> Any? {
	/**
	 * The result type depends on the branch: a Boolean, a view model, the target itself, the
	 * hosting activity, Unit or a descriptor. Callers must know which index they built the lambda
	 * with.
	 */
	override fun invoke(): Any? {
		when (index) {
			0 -> {
				// True once the parent coordinates are attached and the content size is known.
				val state = target as t_2
				val coordinates = t_2.i(state)
				// The && short-circuits, so f() is called only when coordinates is not null. For
				// example, with coordinates attached but popupContentSize_bOM6tXw still null, the
				// result is false.
				return (coordinates != null && coordinates.f()) && state.popupContentSize_bOM6tXw != null
			}
			1 -> {
				// Resolves the view model from the activity's store, creation extras and scope.
				val activity = target as NorviTraEditorPreviewActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				// Indices 6 to 13 and 15 repeat this exact call and differ only in the activity
				// cast and the view model class. In every one of them the third, fifth and seventh
				// arguments are null.
				return W9.m_2.B(PassportOpacityController::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			// The fragment comes back as the same instance on every call, and indices 5 and 16 do
			// the same.
			2 -> return target as VideoEnhancerUploadDialogFragment
			3 -> {
				(target as p0.u_2).M0()
				// Unit is returned only because the function type requires a value.
				return Unit
			}
			// The WorkerParameters is wrapped in a one-element array before it is passed on.
			4 -> return yd.a_2(Rb.m_2.q0(arrayOf<Any?>(target as WorkerParameters)))
			5 -> return target as SaveOptionsDialogFragment
			6 -> {
				val activity = target as BlurBgActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(BlurBgViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			7 -> {
				val activity = target as CropActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(CropViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			8 -> {
				val activity = target as EditorTextInputActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(AddTextViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			9 -> {
				val activity = target as FaceSelectionActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(FaceSelectionViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			10 -> {
				val activity = target as ProfilePhotoActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(ProfilePhotoViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			11 -> {
				val activity = target as SelectiveEditorActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(SelectiveEditViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			12 -> {
				val activity = target as SkyWizardActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(SkyWizardViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			13 -> {
				val activity = target as BackgroundGenerationActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(BackgroundGenerationViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			14 -> {
				// requireActivity throws IllegalStateException if the fragment is not attached to
				// an activity at the time of the call.
				val vm = (target as TemplateListFragment).requireActivity()
				return vm
			}
			15 -> {
				val activity = target as GaltaVikActivity
				val viewModelStore = activity.viewModelStore
				val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
				val scope = com.bumptech.glide.d_2.n(activity)
				return W9.m_2.B(GaltaVikViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
			}
			16 -> return target as OwnerFragment
			// Only the target's coroutineContext is passed on, not the target itself.
			17 -> return x.t_2.l((target as oc.D_2).coroutineContext)
			// ImageUtils is fetched from the same activity scope that the view model branches use,
			// with both extra arguments null.
			18 -> return com.bumptech.glide.d_2.n(target as EditMaskActivity).get<Any?>(ImageUtils::class, null, null)
			19 -> {
				(target as y.G_2).I?.invoke()
				return true
			}
			20 -> {
				val node = target as y.G0_2
				// B is looked up again on every invoke. The nullable cast means a missing value
				// stores null rather than throwing.
				node.B = (J0.g_2.f(node, y.s0_2.a) as y.n_2?)
				val config = node.B
				if (config != null) {
					// C is made by the new config, so it always matches B.
					node.C = config.createOverscrollEffect()
				} else {
					// Clearing C when no config is found means an effect from an earlier config is
					// never left behind.
					node.C = null
				}
				return Unit
			}
			else -> {
				// Every index not matched above lands here, including negative values and values
				// above 20.
				val serializer = target as zc.e_2
				// The descriptor takes its serial name from the string literal and gets an empty
				// array of type parameters.
				val descriptor = B0.c_2.l("kotlinx.serialization.Polymorphic", Bc.c_2.b, arrayOf<Bc.g_2>(), W.F0_2(serializer, 19))
				// The descriptor is combined with the serializer's a field to form the result.
				return Bc.b_2(descriptor, serializer.a)
			}
		}
	}
}
