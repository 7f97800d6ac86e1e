package picker;

import app.media.gallery.SnapAsset;

/**
 * Invokes a one-argument action with a given {@link SnapAsset}.
 *
 * @param action The action to invoke.
 * @param argument The argument to pass to the action.
 */
public final class ActionInvoker implements dc.a_2 {
  public final int index;

  public final dc.c_2 action;

  public final SnapAsset argument;

  /**
   * The index only selects a switch branch; every branch runs the same call, so any int value
   * behaves the same.
   */
  public ActionInvoker(dc.c_2 action, SnapAsset argument, int index) {
    this.index = index;
    this.action = action;
    this.argument = argument;
  }

  // Every index runs the same action with the same argument.
  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        this.action.invoke(this.argument);
        // The action's result is dropped and the shared unit value is returned in its place.
        return Qb.C_2.a;
      case 1:
        this.action.invoke(this.argument);
        return Qb.C_2.a;
      case 2:
        this.action.invoke(this.argument);
        return Qb.C_2.a;
      case 3:
        this.action.invoke(this.argument);
        return Qb.C_2.a;
      default:
        this.action.invoke(this.argument);
        return Qb.C_2.a;
    }
  }
}
