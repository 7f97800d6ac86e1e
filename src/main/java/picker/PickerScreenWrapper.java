/*
 * Re-invokes PickerComposables.PickerContent with the twelve captured values when its Compose
 * scope restarts, adding the composer and two flag words. Callback fields are typed as dc types
 * but cast to Kotlin Function0 or Function1 in invoke, so each must implement the matching Kotlin
 * interface for a restart to succeed.
 */
package picker;

import java.util.List;

import pickup.ItemMarker;

/** This class wraps the picker screen composable. */
public final class PickerScreenWrapper implements dc.e_2 {
  public final UiState config;
  public final dc.a_2 emptyContent;
  public final dc.a_2 footer;
  public final ItemMarker source;
  public final dc.a_2 header;
  /**
   * Two flag words are kept because the composable takes two; only changedFlags gets the low bit
   * set on restart.
   */
  public final int changedFlags2;
  public final int changedFlags;
  public final androidx.compose.ui.Modifier modifier;
  public final dc.c_2 onDismiss;
  public final dc.c_2 onItemClick;
  public final dc.c_2 onLongClick;
  public final dc.c_2 onRefresh;
  public final List tabs;

  public final androidx.paging.compose.LazyPagingItems handle;

  public PickerScreenWrapper(
      ItemMarker source,
      UiState config,
      List tabs,
      androidx.paging.compose.LazyPagingItems handle,
      dc.c_2 onItemClick,
      dc.c_2 onLongClick,
      dc.a_2 header,
      dc.c_2 onRefresh,
      dc.a_2 footer,
      dc.c_2 onDismiss,
      dc.a_2 emptyContent,
      androidx.compose.ui.Modifier modifier,
      int changedFlags,
      int changedFlags2) {
    this.source = source;
    this.config = config;
    this.tabs = tabs;
    this.handle = handle;
    this.onItemClick = onItemClick;
    this.onLongClick = onLongClick;
    this.header = header;
    this.onRefresh = onRefresh;
    this.footer = footer;
    this.onDismiss = onDismiss;
    this.emptyContent = emptyContent;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
  }

  /**
   * Restarts the picker content with updated change flags.
   *
   * @param composer The composer instance.
   * @param bits The bits for the composable.
   * @return {@code Qb.C_2.a}
   */
  @Override
  public final Object invoke(Object composer, Object bits) {
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    ((Integer) bits).getClass();
    // changedFlags | 1 sets the low bit, then both words go through v_2.C; with changedFlags 0x10
    // the first becomes 0x11 before that call.
    int changedFlags = androidx.compose.runtime.v_2.C(this.changedFlags | 1);
    int changedFlags2 = androidx.compose.runtime.v_2.C(this.changedFlags2);
    dc.a_2 emptyContent2 = this.emptyContent;
    androidx.compose.ui.Modifier modifier2 = this.modifier;
    // Arguments follow constructor order, with the composer, both flag words and a literal 0
    // appended; the field declarations are in a different order, so match by name when editing.
    PickerComposables.PickerContent(this.source, this.config, this.tabs, this.handle, (kotlin.jvm.functions.Function1) this.onItemClick, (kotlin.jvm.functions.Function1) this.onLongClick, (kotlin.jvm.functions.Function0) this.header, (kotlin.jvm.functions.Function1) this.onRefresh, (kotlin.jvm.functions.Function0) this.footer, (kotlin.jvm.functions.Function1) this.onDismiss, (kotlin.jvm.functions.Function0) emptyContent2, modifier2, composer2, changedFlags, changedFlags2, 0);
    return Qb.C_2.a;
  }
}
