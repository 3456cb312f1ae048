package com.valdalor.elfnovel.ui.fragment;

import com.valdalor.elfnovel.R;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.purchase.ImageLoader;
import app.util.DialogUtils;

import app.util.StringDecoder;

/**
 * FragmentDialog 赠送礼物成功
 */
public class TGiftsSendSuccessDialogFragment extends DialogFragment {
    private static final String ARG_KEY = StringDecoder.decode("", "");
    @BindView(R.id.iv_gifts)
    ImageView ivGifts;
    private String imageUrl;

    public static TGiftsSendSuccessDialogFragment newInstance(String imageUrl){
        TGiftsSendSuccessDialogFragment instance = new TGiftsSendSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEY, imageUrl);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        if(getArguments() != null){
            imageUrl = getArguments().getString(ARG_KEY);
        }
        ImageLoader.loadImage(getContext(), imageUrl, 0, ivGifts);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gifts_send_success, container);
    }

    @OnClick(R.id.tv_confirm)
    public void closeDialog() {
        DialogUtils.dismiss(this);
    }
}
