/*
 * Shows a bottom dialog for buying a range of a book's chapters at once, and optionally
 * downloading them afterwards. The caller sets the presenter, chapter list, current chapter and
 * listener, then calls show(), which asks the presenter for the batch options; the presenter
 * answers through the public result methods and OnError. Picking an option requests its price and
 * range, and the pay button either opens top-up or posts the order. After the order the dialog
 * marks the chapters as paid and, if auto download is checked, fetches uncached chapters one at a
 * time. The progress bar's visibility doubles as a busy flag that blocks taps while a request is
 * pending.
 */
package com.valdalor.elfnovel.ui.reader;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.model.ReaderRepositoryModel;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.presenter.TReadBatchPresenter;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.ui.activity.TSubscribeActivity;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;
import com.valdalor.elfnovel.utils.ToastUtils;
import com.valdalor.elfnovel.R;

import java.text.NumberFormat;
import java.util.List;

public class TBatchChapterDialog extends Dialog {

    /**
     * Sends every network request; show() and requestItemConfig skip their requests when it is
     * null.
     */
    TReadBatchPresenter mBatchBuyPresenter;

    private BatchStyleAdapterT mBatchStyleAdapter;
    /**
     * Options from the last config response, indexed by the adapter position passed to
     * requestItemConfig.
     */
    private List<TBatchConfigBean> mBatchBeanList;

    private List<TChaptersBean> mBookChapterList;
    /**
     * Price and range of the selected option; null until its config arrives and again after
     * clearState, and while null the pay button shows a loading failure instead of ordering.
     */
    private TBatchItemConfigBean mCurItemBean = null;
    private TReadActivity.OnBatchStateListener mPayListener = null;
    /**
     * 0-based list index where the batch starts: first the chapter after the current one, later
     * replaced by the start index from the item config or order response.
     */
    private int mPos = 0;
    /**
     * Number of chapters in the batch, taken from the item config or order response.
     */
    private int mSize = 0;
    /**
     * Download cursor: the next list index startDownload examines, moving from mPos towards mPos +
     * mSize.
     */
    private int mCurrentPos = 0;
    /**
     * True when the balance cannot cover the price, so the pay button opens the top-up screen
     * instead of posting an order.
     */
    private boolean mIsJustPay = false;

    private String mBookID = null;
    private long mChapterId = 0;


    @BindView(R.id.mIv_batch_close)
    ImageView mIv_batch_close;//关闭

    @BindView(R.id.mTv_batch_item_price_o)
    TextView mTv_batch_item_price_o;//配置条目价格（原价）

    @BindView(R.id.mTv_batch_des)
    TextView mTv_batch_des;//下载提示

    @BindView(R.id.mTv_batch_item_balance_o)
    TextView mTv_batch_item_balance_o;//配置条目价格（余额）

    @BindView(R.id.mTv_batch_item_chapter_content)
    TextView mTv_batch_item_chapter_content;//章节提示

    @BindView(R.id.tv_vip_open)
    TextView tv_vip_open;//vip按钮

    @BindView(R.id.tv_batch_item_price_z)
    TextView tv_batch_item_price_z;//配置条目价格

    @BindView(R.id.ll_batch_des)
    LinearLayout ll_batch_des;//余额信息

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;//加载条

    @BindView(R.id.tv_batch_pay)
    TextView tv_batch_pay;//购买按钮

    @BindView(R.id.btn_vip_open)
    RelativeLayout btn_vip_open;//VIP区域


    /**
     * Lists the batch options through mBatchStyleAdapter.
     */
    @BindView(R.id.mRvBg)
    RecyclerView mRvBg;

    @BindView(R.id.rl_start_sub)
    RelativeLayout rl_start_sub;//购买按钮

    @BindView(R.id.cb_auto_download)
    CheckBox cb_auto_download;//自动下载

    /**
     * 构造方法
     * @param context
     */
    public TBatchChapterDialog(Activity context, TReadBatchPresenter batchBuyPresenter) {
        super(context, R.style.BatchChapterDialog);
        mBatchBuyPresenter = batchBuyPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口的内容页面
        setContentView(R.layout.dialog_pay_chapter);

        // Binding must follow setContentView so the annotated fields are found in the inflated
        // layout; every later method relies on these fields.
        ButterKnife.bind(this);

        setUpWindow();
        // Paints the title divider white so it does not show against the content.
        dialogTitleLineColor(this, getContext().getResources().getColor(R.color.white));
        initView();

        initListener();
    }

    @Override
    public void show() {
        // The base show() runs onCreate on first display, so the bound views exist for the calls
        // below.
        super.show();
        startLoading(true);
        updateView();
        if (mBatchBuyPresenter != null){
            // updateView hides the progress bar, so it is shown again before the config request to
            // keep the dialog busy until onBatchConfigResult or OnError arrives.
            pb_loading.setVisibility(View.VISIBLE);
            mBatchBuyPresenter.getBatchConfig(mChapterId);
        }
    }

    /**
     * 设置窗口显示
     */
    private void setUpWindow() {
        // Stretches the dialog to full width, fits its height to the content and pins it to the
        // bottom of the screen.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * 去掉Dialog默认的title横线
     * @param mDialog
     * @param color
     */
    public static final void dialogTitleLineColor(Dialog mDialog, int color) {
        // Looks up the platform's title divider by name; findViewById returns null when the window
        // has no such view, and then nothing is changed.
        int dividerID = mDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = mDialog.findViewById(dividerID);
        if (divider != null) {
            divider.setBackgroundColor(color);
        }
    }


    /**
     * 设置下载回调监听
     * @param payListener
     */
    public void setBatchStateListener(TReadActivity.OnBatchStateListener payListener){
        mPayListener = payListener;
    }

    /**
     * 设置章节列表
     * @param list
     */
    public void setChapterList(List<TChaptersBean> list){
        mBookChapterList = list;
    }

    /**
     * 设置当前章节位置、章节ID与书籍ID
     * @param chapterPos
     * @param chapterId
     * @param itemcode
     */
    public void setCurChapter(int chapterPos, long chapterId, String itemcode) {
        // Stores the index after the current chapter, e.g. chapterPos 4 gives mPos 5;
        // requestItemConfig needs the chapter list to be longer than this.
        mPos = (chapterPos + 1);
        mBookID = itemcode;
        mChapterId = chapterId;
    }

    /**
     * 初始化UI
     */
    private void initView(){

        //设置删除线样式
        mTv_batch_item_price_o.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        updateView();

        //列表相关内容
        mBatchStyleAdapter = new BatchStyleAdapterT();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvBg.setLayoutManager(layoutManager);
        mRvBg.setAdapter(mBatchStyleAdapter);
    }

    /**
     * 更新余额相关UI显示
     */
    public void updateView() {
        // Fields are null until ButterKnife.bind runs in onCreate, so calls made before the dialog
        // is first shown return here.
        if (mTv_batch_item_balance_o == null){
            return;
        }
        pb_loading.setVisibility(View.GONE);

        int balance = UsersDataModel.getInstance().getTotalBalance();
        mTv_batch_item_balance_o.setText(UsersDataModel.getInstance().getTextBalance(getContext()));

        // With a selected option the balance is compared with its discounted price, e.g. balance
        // 30 and price 50 gives top-up and mIsJustPay true; with no option, only a zero balance
        // switches to top-up.
        if (mCurItemBean != null) {
            if (balance < mCurItemBean.getDiscountResourceCount()) {
                tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_top_up));
                mIsJustPay = true;
            }
            else {
                tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_unlock));
                mIsJustPay = false;
            }
        }
        else {
            if (balance == 0) {
                tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_top_up));
                mIsJustPay = true;
            }
            else {
                tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_unlock));
                mIsJustPay = false;
            }
        }

        // Only the VIP label and the two backgrounds depend on premium status; both branches set
        // the same text colors.
        if (UsersDataModel.getInstance().isPremium()) {
            tv_vip_open.setTextColor(getContext().getResources().getColor(R.color.vip_discount_text));
            tv_vip_open.setText(getContext().getResources().getString(R.string.batch_vip_open));
            btn_vip_open.setBackground(getContext().getResources().getDrawable(R.drawable.shape_account_bg));
            rl_start_sub.setBackground(getContext().getResources().getDrawable(R.drawable.notification_dot));
            tv_batch_pay.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        else {
            tv_vip_open.setTextColor(getContext().getResources().getColor(R.color.vip_discount_text));
            tv_vip_open.setText(getContext().getResources().getString(R.string.batch_vip_active));
            btn_vip_open.setBackground(getContext().getResources().getDrawable(R.drawable.shape_agree_cancel_btn));
            rl_start_sub.setBackground(getContext().getResources().getDrawable(R.drawable.notification_template_icon_low_bg));
            tv_batch_pay.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * 初始化监听
     */
    private void initListener(){
        mIv_batch_close.setOnClickListener(view->{
            clearState();
            dismiss();
        });

        btn_vip_open.setOnClickListener(view->{
            // A visible progress bar means a request is pending, so the tap is ignored; premium
            // users stay in the dialog and others are sent to the subscription screen.
            if (pb_loading.getVisibility() == View.VISIBLE){
                return;
            }

            if (UsersDataModel.getInstance().isPremium()){
                return;
            } else {
                dismiss();
                TSubscribeActivity.startActivity(getContext());
            }
        });

        //批量样式相关内容
        mBatchStyleAdapter.setOnItemClickListener((holder, position) -> {
            requestItemConfig(position, holder);
        });

        //购买事件
        rl_start_sub.setOnClickListener(view->{
            // Top-up mode opens the purchase screen; otherwise an order is posted for the selected
            // option and its reply arrives in onBatchOrderResult.
            if (mIsJustPay) {
                TPurchaseActivity.startActivity(getContext());
            }
            else {
                if (mCurItemBean == null) {
                    showMsg(R.string.batch_loading_failed);
                }
                else {
                    // Shows the download label and disables the controls while the order is
                    // pending.
                    startLoading(false);
                    mBatchBuyPresenter.postBatchOrder(mCurItemBean.getStringId(), mCurItemBean.getCode());
                }
            }
        });
    }

    /**
     * 根据点击的位置请求配置
     * @param position
     * @param holder
     */
    private void requestItemConfig(int position, View holder){
        // Ignored while another request is pending.
        if (pb_loading.getVisibility() == View.VISIBLE){
            return;
        }

        //初始化一次设置
        mCurItemBean = null;

        // Because the selection was cleared just above, a request that is skipped or fails leaves
        // the pay button reporting a loading failure. The request goes out only when the chapter
        // list reaches past mPos; the option code comes from mBatchBeanList at the tapped
        // position, and the reply arrives in onBatchItemConfigResult.
        if (mBatchBuyPresenter != null && mBookChapterList != null && mBookChapterList.size() > mPos){
            TBatchConfigBean bean = mBatchBeanList.get(position);
            TChaptersBean chaptersBean = mBookChapterList.get(mPos);

            startLoading(true);
            mBatchBuyPresenter.getBatchItemConfig(mChapterId + "", bean.getCode());
        }
    }

    /**
     * 更新章节状态
     * @param curPos
     * @param size
     */
    private void updateChapterState(int curPos, int size){
        // Marks chapters in [curPos, curPos + size) with pay state 1, stopping at the list end:
        // curPos 10, size 20 and 25 chapters mark indices 10 to 24.
        int endPos = curPos + size;
        mSize = size;
        mCurrentPos = curPos;
        for (int i = curPos; i < endPos && i < mBookChapterList.size(); i++){
            mBookChapterList.get(i).setPayState(1);
        }
    }

    private void showMsg(int resID){
        ToastUtils.showToast(getContext().getResources().getString(resID));
    }

    /**
     * 获取购买条目文本
     * @param count
     * @return
     */
    private String getBatchText(int pos, int count) {
        // Turns the 0-based start and the size into a 1-based inclusive range: pos 10 and count 20
        // pass 11 and 30 to the format string.
        String text = String.format(getContext().getResources().getString(R.string.batch_chapter_range), pos + 1, (count + pos));
        return text;
    }

    /**
     * 开启加载状态
     */
    private void startLoading(boolean justLoding){
        // Disables every control and shows the progress bar, which the click handlers treat as
        // busy; justLoding picks the label the pay button shows meanwhile.
        mTv_batch_des.setVisibility(View.GONE);
        mIv_batch_close.setEnabled(false);
        rl_start_sub.setEnabled(false);
        pb_loading.setVisibility(View.VISIBLE);
        mRvBg.setEnabled(false);
        btn_vip_open.setEnabled(false);


        if (justLoding) {
            tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_unlocked));
        }
        else {
            tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_download));
        }

    }

    /**
     * 停止加载
     */
    private void stopLoading(){
        mTv_batch_des.setVisibility(View.VISIBLE);
        mIv_batch_close.setEnabled(true);
        rl_start_sub.setEnabled(true);
        pb_loading.setVisibility(View.GONE);
        mRvBg.setEnabled(true);
        btn_vip_open.setEnabled(true);


        // This label depends only on whether the total balance is zero; onBatchItemConfigResult
        // sets it again against the option's price after calling this.
        if (UsersDataModel.getInstance().getTotalBalance() == 0) {
            tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_top_up));
        }
        else {
            tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_unlock));
        }
    }

    /**
     * 请求配置成功
     * @param bean
     */
    public void onBatchConfigResult(TBatchConfigText bean){
        // Stores the options and copies the coupon balance, the bid balance and VIP status from
        // the response into UsersDataModel before updateView reads them.
        mBatchBeanList = bean.getConfig();

        UsersDataModel.getInstance().setBeans(bean.getCouponBalance());
        UsersDataModel.getInstance().setBalance(bean.getBidBalance());
        UsersDataModel.getInstance().checkUpdateVIP(bean.getVip());
        mBatchStyleAdapter.refreshItems(mBatchBeanList);
        updateView();

        // Must run before requestItemConfig below, which returns early while the progress bar is
        // visible.
        stopLoading();

        // With no options the pay button is disabled; otherwise the first option is requested at
        // once so a price appears without a tap.
        if (mBatchBeanList.size() == 0) {
            tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_buy_coins));
            rl_start_sub.setEnabled(false);
        }
        else {
            rl_start_sub.setEnabled(true);
            requestItemConfig(0, null);
        }

    }

    /**
     * 请求失败
     */
    public void OnError(int code){
        stopLoading();
        // stopLoading shows the description, so it is hidden again before the error code is
        // handled.
        mTv_batch_des.setVisibility(View.GONE);
        CommonActivity.handleErrorCode(getContext(), code);
    }

    /**
     * 条目配置回调
     * @param bean
     */
    public void onBatchItemConfigResult(TBatchItemConfigBean bean){
        mCurItemBean = bean;

        stopLoading();

        // The server's start index and size replace the locally derived range and reset the
        // download cursor to the start of that range.
        mCurrentPos = mPos = bean.getStartIndex();
        mSize = bean.getSize();

        //设置具体条目配置
        mTv_batch_item_chapter_content.setText(getBatchText(bean.getStartIndex(), bean.getSize()));
        mTv_batch_item_price_o.setText(getItemText(bean.getOriginResourceCount()));
        tv_batch_item_price_z.setText(getItemText(bean.getDiscountResourceCount()));

        int balance = UsersDataModel.getInstance().getTotalBalance();

        // A price above the balance switches to top-up; otherwise a zero discounted price gets its
        // own unlock label and any other price the plain unlock label.
        if (balance < bean.getDiscountResourceCount()){
            tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_top_up));
            mIsJustPay = true;
        }
        else {
            if (mCurItemBean.getDiscountResourceCount() == 0){
                tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_vip_unlock));
            }
            else {
                tv_batch_pay.setText(getContext().getResources().getString(R.string.batch_unlock));
            }
            mIsJustPay = false;
        }

        // Shows the price block and hides the download hint.
        ll_batch_des.setVisibility(View.VISIBLE);
        mTv_batch_des.setVisibility(View.GONE);
    }

    /**
     * 批量购买回调
     */
    public void onBatchOrderResult(TBatchOrderBean bean){
        // Updates balances from the order reply and moves mPos, mCurrentPos and mSize to the
        // purchased range before those chapters are marked paid.
        UsersDataModel.getInstance().setBeans(bean.getCouponBalance());
        UsersDataModel.getInstance().setBalance(bean.getBidBalance());
        mCurrentPos = mPos = bean.getChapterIndex();
        mSize = bean.getSize();

        updateChapterState(mPos, bean.getSize());

        // With auto download checked, downloading starts from mCurrentPos and the dialog stays
        // open until FinishDownload; otherwise the listener gets the purchased range and the
        // dialog closes at once.
        if (cb_auto_download.isChecked()){
            TEventUtils.logEvent(TEventEnums.batchDownload,"type","2");
            startDownload();
        }
        else {
            showMsg(R.string.batch_pay_failed);
            clearState();
            stopLoading();
            if (mPayListener != null) {
                mPayListener.onUpdateState(mPos, bean.getSize());
            }
            dismiss();
        }
    }

    /**
     * 开始下载
     */
    public void startDownload(){
        // Each call handles one chapter: from mCurrentPos it finds the first chapter not in the
        // local cache, moves the cursor past it, shows progress and requests its content.
        // onBatchChapterDetail calls back here, so the chain ends once the cursor leaves the list
        // or reaches mPos + mSize.
        TChaptersBean data = null;
        if (mCurrentPos < mBookChapterList.size() && mCurrentPos < mSize + mPos) {
            int i;
            for (i = mCurrentPos; i < mBookChapterList.size(); i++) {
                data = mBookChapterList.get(i);
                if (!ReaderRepositoryModel.isChapterCached(mBookID, data.getStringId())) {
                    mCurrentPos = i;
                    break;
                }
            }

            if (data == null) {
                //下载完成
                FinishDownload();
                return;
            }
            else {
                mCurrentPos++;
                // Progress is chapters handled over batch size, capped at 1: mPos 10, mSize 20 and
                // cursor 11 give 0.05, shown as 5% with no fraction digits.
                float process = (float)( mCurrentPos - mPos)/ (float)mSize;
                if (process > 1){
                    process = 1;
                }

                String text = getContext().getResources().getString(R.string.batch_balance_hint);
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                numberFormat.setMaximumFractionDigits(0);
                String result = numberFormat.format(process);

                // Keeps the dialog busy between chapter requests.
                pb_loading.setVisibility(View.VISIBLE);

                tv_batch_pay.setText(text+result);
                mBatchBuyPresenter.getChapter_detail(data.getStringId());
                return;
            }
        }

        //下载完成
        FinishDownload();
    }

    private void FinishDownload(){
        // Reports the purchased range and then the end of the download to the listener, in that
        // order, before resetting and closing.
        if (mPayListener != null) {
            mPayListener.onUpdateState(mPos, mSize);
        }
        if (mPayListener != null) {
            mPayListener.onFinisDownload();
        }
        showMsg(R.string.add_shelf_success);
        clearState();
        stopLoading();
        dismiss();
    }

    /**
     * 下载章节回调
     * @param bean
     */
    public void onBatchChapterDetail(TChapterDetail bean) {
        // The chapter content is not read here; the reply only triggers the next step.
        startDownload();
    }

    public void clearState(){
        // Drops the selected option, hides the price block, shows the hint and resets the
        // adapter's selection, redrawing all rows.
        mCurItemBean = null;
        ll_batch_des.setVisibility(View.GONE);
        mTv_batch_des.setVisibility(View.VISIBLE);
        mBatchStyleAdapter.clearState();
        mBatchStyleAdapter.notifyDataSetChanged();
    }

    private String getItemText(int count) {
        // E.g. 30 gives 30, a space and the unit string.
        return count + " " + getContext().getResources().getString(R.string.batch_chapters_unit);
    }

    @Override
    public void dismiss() {
        // Every close path resets the selection here, including listeners that call dismiss
        // directly.
        clearState();
        super.dismiss();
    }

}
