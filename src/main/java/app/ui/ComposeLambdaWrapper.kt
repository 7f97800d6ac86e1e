/*
 * Packages one composable call and its four arguments as a two-argument function, which is later
 * invoked with a composer and an int. Each secondary constructor takes the arguments in its
 * caller's order, stores them in arg1 to arg4 in its own order and fixes the kind. invoke reads
 * kind, casts the four stored values back and forwards them in the target's parameter order,
 * together with the composer and the derived flags. Kinds 0, 4, 5, 6 and 8 have no secondary
 * constructor and can only be built through the primary one.
 */
package app.ui

import androidx.compose.ui.Modifier
import app.components.ImageStateHelper
import app.editor.compose.OnboardingViewModel
import app.editor.navigation.EditorViewModel
import app.enhancer.EnhanceVideoComposables
import app.enhancer.EnhanceVideoViewModel
import app.model.ImageSource
import app.model.ItemState
import app.model.ListState
import app.model.ScreenState
import app.model2.SnapService
import picker.PickerComposables
import app.screen.LoginViewModel
import app.widgets.WidgetComposables
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Restartable composable call; [kind] selects which composable is invoked with the stored arguments.
 */
class ComposeLambdaWrapper(
  private val arg1: Any?,
  private val arg2: Any?,
  private val arg3: Any?,
  private val arg4: Any?,
  private val changedFlags: Int,
  private val kind: Int,
) : (Any?, Any?) -> Any? {
  /**
   * Kind 1 stores contentPadding in arg3 and modifier in arg4, the reverse of this parameter list.
   * Branch 1 reads them back that way and passes modifier before contentPadding.
   */
  constructor(
    state: ScreenState,
    onChange: Function1<*, *>,
    modifier: Modifier,
    contentPadding: E.n0_2,
    flags: Int,
  ) : this(state, onChange, contentPadding, modifier, flags, 1)
  /**
   * Kind 2 moves viewModel into arg1, ahead of both callbacks, although LoginContent takes it
   * third. Branch 2 restores that order.
   */
  constructor(
    onStartRemove: () -> Unit,
    onBack: () -> Unit,
    viewModel: LoginViewModel,
    modifier: Modifier,
    flags: Int,
  ) : this(viewModel, onStartRemove, onBack, modifier, flags, 2)
  constructor(
    content: () -> Unit,
    bottomBar: () -> Unit,
    modifier: Modifier,
    viewModel: OnboardingViewModel,
    flags: Int,
  ) : this(viewModel, content, bottomBar, modifier, flags, 3)
  /**
   * Kind 9 has no branch of its own. Any kind outside 0 to 8 falls to the else branch, which reads
   * task, onAction and viewModel from arg1 to arg3.
   */
  constructor(
    modifier: Modifier,
    task: EnhanceVideoTask,
    viewModel: EnhanceVideoViewModel,
    onAction: () -> Unit,
    flags: Int,
  ) : this(task, onAction, viewModel, modifier, flags, 9)
  /**
   * Kind 7 stores onAction in arg2 and time in arg3. time may be null, and the Long? cast in
   * branch 7 keeps it nullable.
   */
  constructor(
    viewModel: EditorViewModel,
    time: Long?,
    onAction: () -> Unit,
    modifier: Modifier,
    flags: Int,
  ) : this(viewModel, onAction, time, modifier, flags, 7)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The first argument must be the composer; any other type throws ClassCastException before a
    // branch is chosen.
    val composer = p1 as androidx.compose.runtime.o_2
    p2 as Int
    // Bit 0x1 is set on changedFlags before it goes through v_2.C, and every branch receives the
    // same result. For example, changedFlags 6 becomes 7 first.
    val flags = androidx.compose.runtime.v_2.C(changedFlags or 0x1)
    // The primary constructor accepts any values, so a kind that does not match the stored types
    // only fails here, as a ClassCastException in the chosen branch.
    when (kind) {
      0 -> {
        val deal = arg1 as LimitedDeal
        val content = arg2 as () -> Unit
        val onAction = arg3 as () -> Unit
        val modifier = arg4 as Modifier
        ImageStateHelper.LimitedDealContent(deal, content, onAction, modifier, composer, flags)
      }
      1 -> {
        val state = arg1 as ScreenState
        val onChange = arg2 as Function1<*, *>
        val contentPadding = arg3 as E.n0_2
        val modifier = arg4 as Modifier
        kotlin.jvm.internal.l_2.r(state, onChange, modifier, contentPadding, composer, flags)
      }
      2 -> {
        val viewModel = arg1 as LoginViewModel
        val onStartRemove = arg2 as () -> Unit
        val onBack = arg3 as () -> Unit
        val modifier = arg4 as Modifier
        ImageStateHelper.LoginContent(onStartRemove, onBack, viewModel, modifier, composer, flags)
      }
      3 -> {
        val viewModel = arg1 as OnboardingViewModel
        val content = arg2 as () -> Unit
        val bottomBar = arg3 as () -> Unit
        val modifier = arg4 as Modifier
        android.support.v4.media.session.a_2.l(content, bottomBar, modifier, viewModel, composer, flags)
      }
      4 -> {
        val state = arg1 as ListState
        val items = arg2 as List<*>
        val onSelect = arg3 as Function1<*, *>
        val modifier = arg4 as Modifier
        PickerComposables.ItemPicker(state, items, onSelect, modifier, composer, flags)
      }
      5 -> {
        val item = arg1 as ItemState
        val onAction = arg2 as () -> Unit
        val onChange = arg3 as Function1<*, *>
        val modifier = arg4 as Modifier
        WidgetComposables.OptionContent(item, onAction, onChange, modifier, composer, flags)
      }
      6 -> {
        val viewModel = arg1 as EditorViewModel
        val onAction = arg2 as () -> Unit
        val onBack = arg3 as () -> Unit
        val content = arg4 as Function2<*, *, *>
        com.bumptech.glide.f_2.d(viewModel, onAction, onBack, content, composer, flags)
      }
      7 -> {
        val viewModel = arg1 as EditorViewModel
        val onAction = arg2 as () -> Unit
        val time = arg3 as Long?
        val modifier = arg4 as Modifier
        ImageStateHelper.EditorContent(viewModel, time, onAction, modifier, composer, flags)
      }
      8 -> {
        val service = arg1 as SnapService
        val source = arg2 as ImageSource
        val imageData = arg3 as RemovedImageData
        val modifier = arg4 as Modifier
        kotlin.jvm.internal.l_2.q(service, source, imageData, modifier, composer, flags)
      }
      else -> {
        val task = arg1 as EnhanceVideoTask
        val onAction = arg2 as () -> Unit
        val viewModel = arg3 as EnhanceVideoViewModel
        val modifier = arg4 as Modifier
        EnhanceVideoComposables.EnhanceTaskContent(modifier, task, viewModel, onAction, composer, flags)
      }
    }
    // Unit is returned for every kind, which matches the (Any?, Any?) -> Any? signature.
    return Unit
  }
}
