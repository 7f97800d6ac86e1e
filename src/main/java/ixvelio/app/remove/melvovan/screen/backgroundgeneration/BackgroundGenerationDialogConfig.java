/*
 * Dialog settings for the background-generation screen. DEFAULT_CONFIG passes null for the first
 * two ids and generation_failed_message as the third. EnsureStylesSuspendLambda shows it when no
 * styles are loaded.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import ixvelio.app.remove.melvovan.R;

import we.DialogConfig;

public final class BackgroundGenerationDialogConfig extends DialogConfig {
  public static final BackgroundGenerationDialogConfig DEFAULT_CONFIG =
      new BackgroundGenerationDialogConfig(null, null, R.string.generation_failed_message, 15);

  public BackgroundGenerationDialogConfig(
      Integer titleId, Integer messageId, Integer buttonTextId, int autoDismissMs) {
    super(titleId, messageId, buttonTextId, autoDismissMs);
  }
}
