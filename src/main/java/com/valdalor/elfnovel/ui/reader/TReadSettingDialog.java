/*
 * Bottom-sheet dialog for reader settings: brightness, font size, page mode, background style and
 * a notification toggle on the user account. onCreate binds the views, sizes the window, loads
 * saved values from ReaderConfig and fills the controls, and only then attaches listeners, so the
 * initial fill does not fire change callbacks. Most changes are forwarded to ReaderController;
 * brightness and night mode are also written to ReaderConfig here.
 */
package com.valdalor.elfnovel.ui.reader;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;

import app.util.StringDecoder;

import app.util.EventTracker;
import app.util.SettingsUtils;

import app.purchase.UserAccountManager;

public class TReadSettingDialog extends Dialog {

    /**
     * Receives every change; font size, page mode and page style are not saved by this class, only
     * passed on.
     */
    private ReaderController listener;
    private ReaderConfig settings;

    /**
     * Working copies read in loadSettings; fontSize is stepped by the font buttons.
     */
    private int brightness;
    private int fontSize;
    private PageMode pageMode;
    private BgAdapter bgAdapter;
    /**
     * View fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.cb_auto)
    CheckBox cb_auto;
    @BindView(R.id.sb_brightness)
    SeekBar mSbBrightness;
    @BindView(R.id.tv_font_minus)
    TextView mTvFontMinus;
    @BindView(R.id.tv_font_plus)
    TextView mTvFontPlus;
    @BindView(R.id.rg_page_mode)
    RadioGroup mRgPageMode;
    @BindView(R.id.rb_cover)
    RadioButton mRbCover;
    @BindView(R.id.rb_scroll)
    RadioButton mRbScroll;
    @BindView(R.id.rb_none)
    RadioButton mRbNone;
    @BindView(R.id.rv_bg)
    RecyclerView mRvBg;
    private Activity activity;

    public TReadSettingDialog(@NonNull Activity activ, ReaderController listene) {
        super(activ, R.style.ReadSettingDialog);
        activity = activ;
        listener = listene;
    }

    /**
     * Must run after updateViews, because bgAdapter only exists once setupBgList has created it.
     */
    private void bindListeners() {
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress step is applied to the window right away.
                SettingsUtils.setScreenBrightness(activity, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved only when the drag ends.
                ReaderConfig.getInstance().setBrightness(seekBar.getProgress());
            }
        });
        mTvFontMinus.setOnClickListener(this::onFontMinus);
        mTvFontPlus.setOnClickListener(this::onFontPlus);
        mRgPageMode.setOnCheckedChangeListener(this::onPageModeChanged);
        bgAdapter.setOnItemClickListener(this::onPageStyleSelected);
        cb_auto.setOnCheckedChangeListener(TReadSettingDialog::onAutoPayChanged);

    }


    private void loadSettings() {
        settings = ReaderConfig.getInstance();
        brightness = settings.getBrightness();
        // -1 means nothing was saved, so the current screen brightness is used.
        if (brightness == -1) {
            brightness = SettingsUtils.getScreenBrightness(activity);
        }
        fontSize = settings.getFontSize();
        pageMode = settings.getPageMode();
    }

    private void updateViews() {
        mSbBrightness.setProgress(brightness);
        // The checkbox reflects the account's notification flag, not ReaderConfig.
        cb_auto.setChecked(UserAccountManager.getInstance().isNotifyEnabled());
        updatePageModeView();
        setupBgList();
    }

    private void updatePageModeView() {
        switch (pageMode) {
            case COVER:
                mRbCover.setChecked(true);
                break;
            case SLIDE:
                mRbScroll.setChecked(true);
                break;
            case NONE:
                mRbNone.setChecked(true);
                break;
        }
    }

    private void onFontMinus(View v) {
        // Minus only acts while the size is at least 36: 36 becomes 35, and further taps do
        // nothing.
        if (fontSize < 36) {
            return;
        }
        fontSize--;
        listener.onFontSizeChange(fontSize);
    }

    private void onFontPlus(View v) {
        // Plus stops at 100: 99 becomes 100, and then taps are ignored.
        if (fontSize >= 100) {
            return;
        }
        fontSize++;
        listener.onFontSizeChange(fontSize);
    }

    private void onPageModeChanged(RadioGroup group, int checkedId) {
        PageMode newMode;
        // Any id other than rb_none or rb_scroll maps to COVER.
        switch (checkedId) {
            case R.id.rb_none:
                newMode = PageMode.NONE;
                break;
            case R.id.rb_scroll:
                newMode = PageMode.SLIDE;
                break;
            case R.id.rb_cover:
            default:
                newMode = PageMode.COVER;
                break;
        }
        listener.onPageModeChange(newMode);
    }


    private void onPageStyleSelected(View view, int index) {
        // The tapped position is used as a PageStyle ordinal, so the swatch order in setupBgList
        // must follow the enum's order.
        PageStyle style = PageStyle.values()[index];
        listener.onPageStyleChange(style);
        // Handle night mode sync
        boolean isNight = style == PageStyle.NIGHT;
        // Night mode is saved and announced only when the chosen style flips it; the bus event
        // carries no payload.
        if (settings.isNightMode() != isNight) {
            settings.setNightMode(isNight);
            listener.onNightModeChange(isNight);
            LiveEventBus.get(StringDecoder.decode("", "")).post(null);
        }
        updateStyle();
    }

    private static void onAutoPayChanged(CompoundButton compoundButton, boolean isChecked) {
        UserAccountManager.getInstance().setNotificationsEnabled(isChecked);
        if (isChecked) {
            EventTracker.track(TEventEnums.OpenAutoPayPop);
        }
    }


    private void setupBgList() {
        // Each swatch's position is the PageStyle ordinal that onPageStyleSelected resolves.
        Drawable[] drawables = new Drawable[]{
                getBgDrawable(R.color.style_white_bg),
                getBgDrawable(R.color.style_light_bg),
                getBgDrawable(R.color.style_eye_bg),
                getBgDrawable(R.color.style_lattice_bg),
                getBgDrawable(R.color.style_night_bg)
        };
        // A new adapter is made on each call; bindListeners attaches the click handler to
        // whichever adapter exists at that time.
        bgAdapter = new BgAdapter();
        // Five columns put all the swatches in one row.
        mRvBg.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRvBg.setAdapter(bgAdapter);
        bgAdapter.setItems(Arrays.asList(drawables));
        updateStyle();
    }


    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, content height, pinned to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before use, settings are loaded before updateViews reads
        // them, and listeners come last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_setting);
        ButterKnife.bind(this);
        setupWindow();
        loadSettings();
        updateViews();
        bindListeners();
    }


    public void updateStyle() {
        // Guards calls made before onCreate has set up the adapter and settings.
        if (bgAdapter != null && settings != null) {

            // Night mode overrides the saved style in the highlight.
            if (settings.isNightMode()) {
                bgAdapter.setPageStyle(PageStyle.NIGHT);
            } else {
                bgAdapter.setPageStyle(settings.getPageStyle());
            }
        }
    }

    public void refreshTheme() {
        updateStyle();
    }

    @Override
    public void show() {
        super.show();
        // Rechecks the notification flag each time the dialog shows, since it may have changed
        // while the dialog was hidden.
        cb_auto.setChecked(UserAccountManager.getInstance().isNotifyEnabled());
    }

    private Drawable getBgDrawable(int res) {
        return ContextCompat.getDrawable(getContext(), res);
    }
}
