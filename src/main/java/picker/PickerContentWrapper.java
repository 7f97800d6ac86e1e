/*
 * Re-invokes PickerComposables.PickerScreen with the nine captured values and flags when its
 * Compose scope restarts, adding the live composer. The callbacks are stored as dc types and cast
 * to Kotlin Function0 or Function1 at call time, so each stored object must also implement the
 * matching Kotlin interface or the restart throws ClassCastException.
 */
package picker;

/** Restarts the picker screen composable with the captured arguments. */
public final class PickerContentWrapper implements dc.e_2 {
  public final int flags;
  public final dc.a_2 leadingIcon;
  public final dc.a_2 onBack;
  public final dc.c_2 onCancel;
  public final dc.a_2 onNext;
  public final dc.c_2 onSelect;
  public final androidx.compose.ui.Modifier modifier;
  public final androidx.paging.compose.LazyPagingItems actions;
  public final dc.a_2 trailingIcon;
  public final PickerViewModel uiState;

  public PickerContentWrapper(
      PickerViewModel uiState,
      androidx.paging.compose.LazyPagingItems actions,
      dc.a_2 onBack,
      dc.a_2 onNext,
      dc.c_2 onSelect,
      dc.c_2 onCancel,
      dc.a_2 leadingIcon,
      dc.a_2 trailingIcon,
      androidx.compose.ui.Modifier modifier,
      int flags) {
    this.uiState = uiState;
    this.actions = actions;
    this.onBack = onBack;
    this.onNext = onNext;
    this.onSelect = onSelect;
    this.onCancel = onCancel;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object bits) {
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    ((Integer) bits).getClass();
    // Sets the low bit of the captured flags before passing them through v_2.C; the trailing 0 in
    // the call below is a literal.
    int changedFlags = androidx.compose.runtime.v_2.C(flags | 1);
    dc.a_2 bottomContent = this.trailingIcon;
    androidx.compose.ui.Modifier emptyContent = this.modifier;
    // Order follows the constructor, with the composer, the adjusted flags and 0 appended after
    // modifier.
    PickerComposables.PickerScreen(
        uiState,
        actions,
        (kotlin.jvm.functions.Function0) onBack,
        (kotlin.jvm.functions.Function0) onNext,
        (kotlin.jvm.functions.Function1) onSelect,
        (kotlin.jvm.functions.Function1) onCancel,
        (kotlin.jvm.functions.Function0) leadingIcon,
        (kotlin.jvm.functions.Function0) bottomContent,
        emptyContent,
        composer2,
        changedFlags,
        0);
    return Qb.C_2.a;
  }
}
