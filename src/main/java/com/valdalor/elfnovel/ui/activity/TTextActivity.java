package com.valdalor.elfnovel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.util.Logger;
import app.util.NumberFormatter;
import app.util.StringDecoder;

public class TTextActivity extends CommonActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    private static final String EXTRA_TITLE = StringDecoder.decode("","");
    private static final String EXTRA_DESC =   StringDecoder.decode("","");
    private static final String EXTRA_TIME =   StringDecoder.decode("","");

    public static void launch(Context context,String title,String description,long timeStamp)
    {
        Intent intent = new Intent(context, TTextActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESC, description);
        intent.putExtra(EXTRA_TIME, timeStamp);
        context.startActivity(intent);
    }

    @Override
    public void readIntentExtras()
    {

    }
    @Override
    public void initTitle()
    {
        setToolbarTitle("");
    }
    @Override
    public void initViews() {
        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra(EXTRA_TITLE));
        tvDesc.setText(intent.getStringExtra(EXTRA_DESC));
        String timeText = "";
        try {
            timeText = NumberFormatter.convertFormat(
                    NumberFormatter.formatTimestamp(intent.getLongExtra(EXTRA_TIME, 0), StringDecoder.decode("","")),
                    StringDecoder.decode("",""), mContext);
        } catch (Exception e) {
            Logger.logNote(e.toString());
        }
        tvTime.setText(timeText);
    }

    @Override
    protected void injectComponent(AppDependencies appComponent) {
        DaggerActivityComponent.builder().appDependencies(appComponent).build().inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

}
