package app.auth.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base fragment that shows a progress indicator inside an invisible frame.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ProgressFragment extends HelperFragment {

  private Handler mHandler = new Handler();
  private CircularProgressIndicator mProgressIndicator;
  protected FrameLayout mInvisibleFrame;

  private long mStartTime = 0;
  private static final long MINIMUM_LOAD_DELAY = 750;

  private void hideProgressImmediately() {
    mStartTime = 0;
    mProgressIndicator.setVisibility(View.GONE);
    mInvisibleFrame.setVisibility(View.GONE);
  }

  protected void postAfterMinimumDelay(Runnable runnable) {
    long timeElapsed = System.currentTimeMillis() - mStartTime;
    long timeLeft = Math.max(MINIMUM_LOAD_DELAY - timeElapsed, 0);
    mHandler.postDelayed(runnable, timeLeft);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    mProgressIndicator =
        new CircularProgressIndicator(
            new ContextThemeWrapper(getContext(), getFlowParameters().themeId));
    mProgressIndicator.setIndeterminate(true);
    mProgressIndicator.setVisibility(View.GONE);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    mInvisibleFrame = view.findViewById(R.id.invisible_frame);
    mInvisibleFrame.addView(mProgressIndicator, params);
  }

  @Override
  public void showProgress(int message) {
    if (mProgressIndicator.getVisibility() == View.VISIBLE) {
      mHandler.removeCallbacksAndMessages(null);
    } else {
      mStartTime = System.currentTimeMillis();
      mInvisibleFrame.setVisibility(View.VISIBLE);
      mProgressIndicator.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideProgress() {
    postAfterMinimumDelay(this::hideProgressImmediately);
  }

}
