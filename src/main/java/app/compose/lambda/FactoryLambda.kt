/*
 * Packs many unrelated zero-argument callbacks into one Function0 class. Each instance holds one
 * captured target and a kind number, and invoke() casts the target to the type that kind expects
 * and runs the matching action. The kinds read queued drag events or node values, clear a scope,
 * build a Unit descriptor, resolve activity view models, wire a NavHostController to a
 * NavHostFragment, inspect paging events and fetch input-method objects. A target that does not
 * match its kind fails at the cast with ClassCastException, and any kind above 28 falls through to
 * the input-connection branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import builders.buildDescriptor
import collage.PhotoCollageViewModel
import collections.lastOrNullOf
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.ObjectKind
import editor.MainEditorViewModel
import effects.settle
import enhance.EnhanceImageViewModel
import flows.ValueFlow
import fragments.ScreenFragment
import geometry.Bounds
import ime.ConnectionHost
import ime.ImeHost
import input.InputState
import input.OffsetState
import interaction.InteractionTarget
import java.util.HashSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import layout.SubcomposeState
import loader.Loader
import loader.LoaderAction
import locals.LocalsManager
import app.screen.LoginViewModel
import navfragment.NavStateProvider
import navfragment.graphId
import paging.LoadEvent
import paging.LoadStateUpdate
import paging.LoadStates
import paging.LoadType
import paging.PagingEvents
import paging.signals
import paging.PagingPresenter
import paging.PageEventStorage
import paging.flow
import paging.holder
import paging.items
import platform.ScopeOwner
import scopes.DependencyScope
import scopes.scopeOf
import selection.ToggleNode
import serializers.ObjectSerializer
import serializers.descriptorHashCode
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import text.TextValue
import ui.ComputedNode
import ui.ValueNode
import unit.PackedSize
import unit.SizeSource
import unit.packedSize
import viewmodels.resolveViewModel

/**
 * The target is captured once and read again on every call, so repeated invocations always act on
 * the same object.
 */
class FactoryLambda(private val target: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // tryReceive never suspends. When the channel is empty or closed, getOrNull gives null
        // instead of waiting, and PollLoop ends its sequence on that null.
        0 -> (target as Channel<*>).tryReceive().getOrNull() as DragEvent?
        1 -> (target as StateHolder).value
        // The hash combines the descriptor with its own type parameters.
        2 -> (target as DescriptorImpl).let { descriptorHashCode(it, it.typeParameters) }
        3 -> {
            (target as DependencyScope).entries.clear()
            Unit
        }
        4 -> (target as ValueNode).value
        5 -> (target as ComputedNode).compute()
        6 -> {
            // Builds an object-kind descriptor named kotlin.Unit with no type parameters. The
            // serializer is captured in BuilderLambda for the builder callback.
            buildDescriptor(
                "kotlin.Unit",
                ObjectKind,
                arrayOf<Descriptor>(),
                BuilderLambda(target as ObjectSerializer, 6)
            )
        }
        7 -> {
            // Kinds 7, 8, 21 and 27 follow one pattern: the activity's ViewModelStore, default
            // creation extras and scope go to resolveViewModel, and the other three arguments are
            // null. Only the activity type and the ViewModel class differ between them.
            val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = scopeOf(activity)
            resolveViewModel(
                MainEditorViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                scope,
                null
            )
        }


        8 -> {
            val activity = target as EnhanceImageActivity
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = scopeOf(activity)
            resolveViewModel(
                EnhanceImageViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                scope,
                null
            )
        }
        9 -> {
            // SubcomposeLayout's side effect: when the root's child count no longer matches the
            // state's, every slot is recomposed and a remeasure is asked for unless one is pending.
            // The state's fields are private to Compose, so its own method does this.
            (target as SubcomposeState).forceRecomposeChildren()
            Unit
        }

        10 -> {
            // The context is null until the fragment is attached, so building the controller
            // earlier throws instead of proceeding without a context.
            val fragment = target as NavHostFragment
            val context = fragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            NavHostController(context).apply {
                setLifecycleOwner(fragment)

                // The view model store must be set before setGraph below; NavController rejects a
                // new store once its back stack is non-empty.
                setViewModelStore(fragment.viewModelStore)

                navigatorProvider.addNavigator(
                    DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                )

                // An id of 0 or -1 gives no usable container, so FragmentNavigator gets the fixed
                // resource id instead. For example, a fragment added with id 0 hosts its
                // destinations in that fixed container.
                val id = fragment.id
                navigatorProvider.addNavigator(
                    FragmentNavigator(
                        fragment.requireContext(),
                        fragment.childFragmentManager,
                        if (id == 0 || id == -1) 2131362827 else id
                    )
                )

                // Ensure that the NavController's state gets restored on recreation of the view
                fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                    ?.let { navControllerState -> restoreState(navControllerState) }
                // Kind 0 captures this controller, so its state is saved under the same key that
                // was just consumed.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    NavStateProvider(this, 0)
                )

                // Ensure that the NavController's graph will be restored on recreation of the view
                fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.let {
                    // A restored graph id takes precedence over the fragment arguments below.
                    fragment.graphId = it.getInt("android-support-nav:fragment:graphId")
                }
                // Kind 1 captures the fragment itself and pairs with the graph-id restore above.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    NavStateProvider(fragment, 1)
                )

                // Set the graph from the saved id, else from the fragment arguments
                val savedGraphId = fragment.graphId
                // After recreation the restored id is non-zero, so the graph is inflated with null
                // start arguments. On a first creation the id is 0 and the arguments bundle is
                // read instead.
                if (savedGraphId != 0) {
                    val graph = navInflater.inflate(savedGraphId)
                    setGraph(graph, null)
                } else {
                    val arguments = fragment.arguments
                    val graphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs =
                        arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")

                    // If the arguments hold no graph id either, no graph is set here.
                    if (graphId != 0) {
                        val graph = navInflater.inflate(graphId)
                        setGraph(graph, startDestinationArgs)
                    }
                }
            }
        }

        // Reads the third element as an Int; a list with fewer than three elements throws
        // IndexOutOfBoundsException.
        11 -> (target as List<*>)[2] as Int

        12 -> {
            // ModifierLocalManager's end-of-apply listener: consumers below removed and inserted
            // providers are updated once each. The manager's lists are private to Compose, so its
            // own method does this.
            (target as LocalsManager).triggerUpdates()
            Unit
        }

        13 -> {
            // Reads the current snapshot of the presenter's page-event storage from its value
            // flow, without collecting the flow.
            val states = ((target as PagingPresenter).holder.flow as ValueFlow).value as PageEventStorage
            // Only the newest event matters; an empty list gives null.
            val last = lastOrNullOf(states.items()) as LoadEvent?

            var c0: LoadStateUpdate? = null
            // The result is that event only when it is a load-state update with load type REFRESH.
            // For example, a trailing APPEND update, or any other kind of event, yields null.
            if (last != null && last is LoadStateUpdate) {
                if (last.loadType == LoadType.REFRESH) {
                    c0 = last
                }
            }

            c0

        }
        14 -> {
            val interactionBus = (target as PagingEvents).signals
            val closeSignal = Unit
            // Emits without suspending and ignores tryEmit's Boolean result; Unit is also the
            // branch's value.
            interactionBus.tryEmit(closeSignal)
            closeSignal
        }

        // Returns a new action bound to the loader and runs nothing.
        15 -> LoaderAction(target as Loader, 0)
        // Kinds 16 and 22 return the target itself after the cast.
        16 -> target as Bounds
        17 -> {
            val node = target as ToggleNode
            // Passes the inverse of the current value to the change callback. The value is not
            // written here, so the node changes only if the callback stores it.
            node.onValueChange(!node.value)
            Unit
        }
        18 -> {
            (target as ScopeOwner).scope.cancel(null)
            Unit
        }

        19 -> {
            ((target as Ref.ObjectRef<*>).element as Function0<*>).invoke()
            Unit
        }

        // requireActivity throws IllegalStateException when the fragment is not attached.
        20 -> (target as ScreenFragment).requireActivity()

        21 -> {
            val activity = target as LoginActivity
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = scopeOf(activity)
            resolveViewModel(
                LoginViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                scope,
                null
            )
        }
        22 -> target as TextValue

        23 -> {
            settle(target as InteractionTarget)
            Unit
        }

        24 -> (target as InputState).layoutResult

        25 -> {
            OffsetState(target as AxisState, 0.0f)
        }

        26 -> {
            // The packed size value is wrapped again as a PackedSize.
            val size = (target as SizeSource).packedSize()
            PackedSize(size)
        }

        27 -> {
            val activity = target as MineBexActivity
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = scopeOf(activity)
            resolveViewModel(
                PhotoCollageViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                scope,
                null
            )
        }

        // Gets the input method service through the host view's context; the cast fails if view is
        // not a View.
        28 -> {
            ((target as ImeHost).view as View).context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        else -> {
            // Kind 29 and any unmatched kind land here. The false argument is
            // BaseInputConnection's fullEditor flag, so the connection does not act as a full
            // editor.
            BaseInputConnection((target as ConnectionHost).view, false)
        }
    }
}
