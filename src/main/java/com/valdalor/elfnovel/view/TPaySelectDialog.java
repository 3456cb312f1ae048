/*
 * Bottom-anchored payment dialog that lists pay options for one product, shows its coin and
 * bonus-coin amounts, and shows an agreement line with two tappable links that open web pages.
 * Callers pass the options, a channel id and the product through setPayList, then call show.
 * onCreate runs on the first show, binds the views and builds the list adapter from those values,
 * and show then refreshes the texts. Tapping an option closes the dialog and hands the choice to
 * the listener given at construction.
 */
package com.valdalor.elfnovel.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TPopVO;
import com.valdalor.elfnovel.bean.TProduct;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.ui.activity.TWebViewActivity;
import com.valdalor.elfnovel.ui.adapter.PayListAdapter;

import java.util.List;

public class TPaySelectDialog extends Dialog {
    @BindView(R.id.cb_user_check)
    CheckBox cb_user_check;
    @BindView(R.id.tv_user_check)
    TextView tv_user_check;
    @BindView(R.id.tv_product_conis)
    TextView tv_product_conis;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_product_gifts)
    TextView tv_product_gifts;
    PayListAdapter lAdapter;
    String strId;
    List<TPopVO.OtherItem> payList = null;
    /**
     * May be null, in which case a tap only closes the dialog.
     */
    private OnPayClientListener itemClickListener = null;
    TProduct mProductItem;
    public TPaySelectDialog(Activity context,OnPayClientListener listener1) {
        super(context, R.style.CustomDialog);

        this.itemClickListener = listener1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_diamond_pay);
        ButterKnife.bind(this);
        setUpWindow();
        initWidget();
        initClick();
        initData();
    }
    /**
     * Full width, content height and bottom gravity make the dialog show as a bottom sheet.
     */
    private void setUpWindow(){
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
    /**
     * Must be called before the first show, because initWidget reads payList and mProductItem when
     * onCreate runs.
     */
    public void setPayList(List<TPopVO.OtherItem> payList,String strId,TProduct pItem){
        this.payList = payList;
        this.strId = strId;
        this.mProductItem = pItem;
    }
    /**
     * Runs after every show, so product values set through setPayList between shows reach the
     * labels and the adapter. The coin label is the bid count, a space and the localized coin
     * word, so 100 gives "100 " plus that word.
     */
    private void updateUI(){
        tv_product_conis.setText(mProductItem.getBidCount()+" "+getContext().getResources().getString(R.string.text_bild_coins));
        // A gift total of zero or less hides the free-coin line instead of filling the format
        // string.
        if (mProductItem.getTotalGifts() > 0) {
            tv_product_gifts.setText(String.format(getContext().getResources().getString(R.string.text_free_coins),mProductItem.getTotalGifts()));
        } else {
            tv_product_gifts.setVisibility(View.GONE);
        }
        lAdapter.updateData(mProductItem.getTotalCouponCount(),mProductItem.getTotalGifts());
        lAdapter.notifyDataSetChanged();
    }
    private void initWidget() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvList.setLayoutManager(manager);

        // The adapter starts with the current coupon and gift totals and reports taps to
        // MPayClickListener.
        lAdapter = new PayListAdapter(getContext(), payList,mProductItem.getTotalCouponCount(),mProductItem.getTotalGifts(), new MPayClickListener());
        mRvList.setAdapter(lAdapter);

       // character ranges of the two links inside the agreement text
       int itemStart1,itemEnd1;
       int itemStart2,itemEnd2;
        // The offsets depend on the exact wording of pay_i_agree in each language, so they must
        // change whenever that text changes; an end past the string length makes setSpan throw.
        if(!UsersDataModel.getInstance().isZH()){
            itemStart1 = 33;
            itemEnd1 = 51;
            itemStart2 = 55;
            itemEnd2 = 70;
        }else{
            itemStart1 = 5;
            itemEnd1 = 11;
            itemStart2 = 12;
            itemEnd2 = 18;
        }
        String str = getContext().getResources().getString(R.string.pay_i_agree);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new TUserClickSpan(getContext(), getContext().getResources().getColor(R.color.colorPrimary), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(getContext(), TWebViewActivity.class);
                intent.putExtra("title","Terms of Service");
                intent.putExtra("url","https://legal.example/terms-of-service");
                getContext().startActivity(intent);
            }
        }, itemStart1, itemEnd1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TUserClickSpan(getContext(), getContext().getResources().getColor(R.color.colorPrimary), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(getContext(), TWebViewActivity.class);
                intent.putExtra("title","Privacy Policy");
                intent.putExtra("url","https://legal.example/privacy-policy");
                getContext().startActivity(intent);
            }
        }, itemStart2, itemEnd2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on the clickable spans.
        tv_user_check.setMovementMethod(LinkMovementMethod.getInstance());
        tv_user_check.setHintTextColor(Color.TRANSPARENT);
        tv_user_check.setText(spannableString);

    }
    @Override
    public void show() {
        // super.show triggers onCreate on the first call, so the views and the adapter exist
        // before updateUI uses them.
        super.show();
        updateUI();
    }
    private void initClick() {
    }

    private void initData() {
    }

    /**
     * Closes the dialog first, then forwards the option with the adapter's viewType as the
     * position argument and the stored strId.
     */
    class MPayClickListener implements OnRvItemClickListener<TPopVO.OtherItem> {

        @Override
        public void onItemClick(View view, int viewType, TPopVO.OtherItem data) {
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClientListener(viewType, data,strId);
            }
        }
    }
    public interface OnPayClientListener {
        void onItemClientListener(int position, TPopVO.OtherItem product, String strChannelId);
    }
}
