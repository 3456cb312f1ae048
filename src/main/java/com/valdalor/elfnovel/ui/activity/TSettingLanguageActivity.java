package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.StringDecoder;
import app.di.AppDependencies;
import app.purchase.UserAccountManager;
import app.util.LocaleUtils;

public class TSettingLanguageActivity extends CommonActivity {

    @BindView(R.id.rg_language)
    RadioGroup rgLanguage;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private int selectedLanguage;


    public static void start(Context context) {
        Intent i = new Intent(context, TSettingLanguageActivity.class);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.t_activity_setting_language;
    }

    @Override
    protected void injectComponent(AppDependencies appDependencies) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        setToolbarTitle(getString(R.string.t_language_setting_title));
    }

    @Override
    public void initViews() {
        rgLanguage.setOnCheckedChangeListener(this::onLanguageChecked);
        //set init value
        int currenLanguage= LocaleUtils.getSavedLanguage( this);
        switch (currenLanguage){
            case 1:
                rgLanguage.check(R.id.rb_ja);
                break;
            case 3:
                rgLanguage.check(R.id.rb_zh);
                break;
            default:
                rgLanguage.check(R.id.rb_english);
                break;
        }
        tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    private void  onConfirmClicked(View view){
       applyLanguage( selectedLanguage);
        LiveEventBus.get( StringDecoder.decode("", "")) .post(null);
       finish();
    }


    private void onLanguageChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_english) {
            selectedLanguage = 2;
        } else if (checkedId == R.id.rb_ja) {
            selectedLanguage = 1;
        } else if (checkedId == R.id.rb_ko) {
            selectedLanguage = 0;
        } else if (checkedId == R.id.rb_zh) {
            selectedLanguage = 3;
        }

        // 设置选中项的样式
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            if (radioButton.getId() == checkedId) {
                radioButton.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
            } else {
                radioButton.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public void applyLanguage(int language) {

        if(language ==0)
            language = 2;
        if(language ==1  ||
                language ==3
        ){
           UserAccountManager.getInstance().saveNickname(  StringDecoder.decode("", "") );
        }else{
            UserAccountManager.getInstance().saveNickname( StringDecoder.decode("", "") );
        }


        if (!LocaleUtils.isLocaleMatch(this, language)) {
            LocaleUtils.applyLocale(this, language);

            LocaleUtils.saveLanguage(this, language);
            LocaleUtils.startMainActivity(this);
        }else{
            LocaleUtils.saveLanguage(this, language);
        }
    }
}
