/*
 * Base fragment that inflates its layout, keeps the host activity, context and inflater, and looks
 * up optional content, loading and empty containers by fixed ids. showPageState switches which of
 * those containers is visible and skips any that the layout lacks. After the view exists,
 * ButterKnife binding and dependency setup run before initViews, initData and initListeners. The
 * retry button forwards to clickRetry for subclasses, and the action button opens feedback through
 * CustomerServiceHelper.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;

import app.di.AppDependencies;
import app.purchase.CustomerServiceHelper;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    /**
     * Set in onAttach, set again in onCreateView and cleared in onDetach.
     */
    protected FragmentActivity mActivity;

    protected LayoutInflater layoutInflater;

    protected Context context;

    /**
     * Container for the loading and error visuals; the retry and action widgets are looked up only
     * when it exists.
     */
    private LinearLayout loadingLayout;

    private RelativeLayout emptyLayout;

    private LinearLayout contentLayout;

    private ImageView retryIcon;

    private TextView retryText;

    private ImageView emptyIcon;

    private TextView emptyText;

    /**
     * 失败布局容器
     */
    protected LinearLayout errorContainer;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FragmentActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        mActivity = getHostActivity();
        context = mActivity;
        layoutInflater = inflater;
        contentLayout = rootView.findViewById(R.id.content_layout);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        // Inside this block the retry button is optional, but action_button gets its listener with
        // no null check, so a layout with loading_layout must also contain it.
        if (loadingLayout != null) {
            retryIcon = rootView.findViewById(R.id.error_icon);
            retryText = rootView.findViewById(R.id.error_text);
            Button btnRetry = rootView.findViewById(R.id.retry_button);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(v -> onRetryClick(v));
            }
            errorContainer = rootView.findViewById(R.id.action);
            TextView btnAction = rootView.findViewById(R.id.action_button);
            btnAction.setOnClickListener(v -> onActionClick(v));
        }
        // The empty icon and text are only searched when the layout has an empty_layout.
        if (emptyLayout != null) {
            emptyIcon = rootView.findViewById(R.id.empty_icon);
            emptyText = rootView.findViewById(R.id.empty_text);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public FragmentActivity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order: bind, set up dependencies, initViews, initData, then initListeners, so here
        // listeners are attached after initData rather than before it as in BaseDialogFragment.
        ButterKnife.bind(this, view);
        setupComponent(BookApplication.getInstance().getAppDependencies());
        initViews();
        initData();
        initListeners();
    }

    /**
     * State 0 shows content, 1 shows loading, 2 hides all three and 3 shows empty; any other value
     * changes nothing. Example: showPageState(3) hides content_layout and loading_layout and shows
     * empty_layout.
     */
    protected void showPageState(int state) {
        //根据加载的状态控制控件的显示
        if (state == 0) {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        } else if (1 == state) {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        } else if (2 == state) {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        } else if (3 == state) {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Skips a null array and null entries, so callers can pass views their layout may not have.
     */
    protected void showView(View... views) {
        if (views != null && views.length > 0) {
            for (View showView : views) {
                if (showView != null) {
                    showView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Same null handling as showView, but sets each view to GONE.
     */
    protected void hideView(View... views) {
        if (views != null && views.length > 0) {
            for (View hideView : views) {
                if (hideView != null) {
                    hideView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 初始化配置信息
     *
     * @param appComponent 配置
     */
    protected abstract void setupComponent(AppDependencies appComponent);

    public abstract void initViews();

    protected abstract void initData();

    protected void initListeners() {
    }

    /**
     * Empty by default; subclasses override it to react to the retry button.
     */
    protected void clickRetry() {

    }

    private void onRetryClick(View v) {
        clickRetry();
    }

    private void onActionClick(View v) {
        // Uses the context saved in onCreateView, which is the host activity.
        CustomerServiceHelper.getInstance().openFeedback(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
