/*
 * Re-invokes the item composable com.bumptech.glide.f_2.a with eleven captured values when Compose
 * restarts that scope. The constructor only stores values; invoke adds the current composer and
 * the adjusted flag words.
 */
package picker;

import app.media.gallery.SnapAsset;

/**
 * Restarts the item composable with the captured arguments and updated change flags.
 */
public final class ComposableContent implements dc.e_2 {
  public final boolean active;

  /**
   * bitsLeft and bitsRight are the flag words handed back on restart; changed is passed through
   * untouched as the last argument.
   */
  public final int bitsLeft;

  public final int bitsRight;

  public final int changed;

  public final androidx.compose.ui.Modifier colors;

  public final Integer count;

  public final boolean enabled;

  public final boolean checked;

  public final dc.c_2 onClick;

  public final dc.c_2 onLeft;

  public final dc.c_2 onRight;

  public final boolean selected;

  public final SnapAsset state;

  public final boolean visible;

  public ComposableContent(
      SnapAsset state,
      boolean enabled,
      boolean checked,
      dc.c_2 onClick,
      androidx.compose.ui.Modifier colors,
      boolean selected,
      Integer count,
      boolean visible,
      boolean active,
      dc.c_2 onLeft,
      dc.c_2 onRight,
      int bitsLeft,
      int bitsRight,
      int changed) {
    this.state = state;
    this.enabled = enabled;
    this.checked = checked;
    this.onClick = onClick;
    this.colors = colors;
    this.selected = selected;
    this.count = count;
    this.visible = visible;
    this.active = active;
    this.onLeft = onLeft;
    this.onRight = onRight;
    this.bitsLeft = bitsLeft;
    this.bitsRight = bitsRight;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object bits) {
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    ((Integer) bits).getClass();
    // Only the first flag word gets its low bit set before going through v_2.C; the second goes
    // through as it was captured.
    int leftFlags = androidx.compose.runtime.v_2.C(this.bitsLeft | 1);
    int rightFlags = androidx.compose.runtime.v_2.C(this.bitsRight);
    dc.c_2 onRightAction = this.onRight;
    // Argument order must match f_2.a: the eleven captured values, then the composer, then the
    // three flag words; onRight is read into a local first but is the same field.
    com.bumptech.glide.f_2.a(
        this.state,
        this.enabled,
        this.checked,
        this.onClick,
        this.colors,
        this.selected,
        this.count,
        this.visible,
        this.active,
        this.onLeft,
        onRightAction,
        composer2,
        leftFlags,
        rightFlags,
        this.changed);
    return Qb.C_2.a;
  }
}
