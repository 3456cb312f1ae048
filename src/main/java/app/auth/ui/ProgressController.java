package app.auth.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;

/**
 * Shows and hides a progress indicator.
 *
 * @see ProgressFragment
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ProgressController {
  /**
   * Shows a progress indicator on the screen.
   *
   * @param message string resource id of the progress message.
   */
  void showProgress(@StringRes int message);

  /**
   * Hides the progress indicator.
   */
  void hideProgress();
}
