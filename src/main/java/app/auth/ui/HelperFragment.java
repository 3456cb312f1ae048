package app.auth.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseUser;

import app.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class HelperFragment extends Fragment implements ProgressController {

  private HelperActivityBase mActivity;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FragmentActivity activity = getActivity();
    if (!(activity instanceof HelperActivityBase)) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    mActivity = (HelperActivityBase) activity;
  }

  public FlowParameters getFlowParameters() {
    return mActivity.getFlowParams();
  }

  public void handleSignInResponse(
      FirebaseUser user, IdpResponse response, @Nullable String password) {
    mActivity.startSaveCredentials(user, response, password);
  }

}
