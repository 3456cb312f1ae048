package com.valdalor.elfnovel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.bookDetail.TBookSeries;
import com.valdalor.elfnovel.bean.bookDetail.TReBookBean;
import com.valdalor.elfnovel.bean.bookDetail.TRebookList;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.RebookListPresenter;
import app.util.DimenUtils;
import app.util.EventTracker;
import app.util.NumberFormatter;
import app.util.ToastUtils;
import app.ui.adapter.ReBookAdapter;
import app.util.StringDecoder;
import common.ItemClickListener;
import ui.decoration.SpacingItemDecoration;
import app.network.Constants;
import com.valdalor.elfnovel.network.contract.RebookListView;

public class TLastChapterActivity extends CommonActivity implements RebookListView {
    public static String EXTRA_TITLE = StringDecoder.decode("", "");
    public static String EXTRA_IS_COMPLETED = StringDecoder.decode("", "");
    public static String EXTRA_BOOK_ID = StringDecoder.decode("", "");

    @Inject
    RebookListPresenter presenter;
    com.valdalor.elfnovel.network.presenter.TRebookListPresenter mPresenter; // filled only by the older HomeComponent graph

    @BindView(R.id.tv_last_title)
    TextView tv_last_title;
    @BindView(R.id.tv_last_content)
    TextView tv_last_content;
    @BindView(R.id.tv_last_name)
    TextView tv_last_name;
    @BindView(R.id.tv_last_chapter_title)
    TextView tv_last_chapter_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.btn_pay)
    Button mBtn_pay;
    @BindView(R.id.btn_read)
    Button btn_read;
    @BindView(R.id.rv_rebook_list)
    RecyclerView rv_rebook_list;
    @BindView(R.id.btn_pay2)
    Button btn_pay2;
    @BindView(R.id.rl_last_right)
    RelativeLayout rl_last_right;
    @BindView(R.id.rl_series)
    RelativeLayout rl_series;
    @BindView(R.id.tv_book_series)
    TextView tv_book_series;
    @BindView(R.id.view_dialog_line3)
    View view_dialog_line3;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    private String bookTitle;
    private String bookId;
    private boolean isCompleted;
    private List<TReBookBean> rebookList = new ArrayList<>();
    private ReBookAdapter adapter = null;
    private TReBookBean selectedBook = null;
    private TBookSeries bookSeries = null;

    private void onReadClick(View view) {
        if(selectedBook != null){
            TRecommend.RecommendBooks bean = new TRecommend.RecommendBooks();
            bean.title = selectedBook.getBookName();
            bean._id = selectedBook.getBookStringId();
            bean.cover = selectedBook.getCover();
            TReadActivity.start(TLastChapterActivity.this, bean);
        }
    }

    public static void start(Context context, String title, String bookId, boolean isCompleted) {
        Intent intent = new Intent(context, TLastChapterActivity.class);
        intent.putExtra(EXTRA_IS_COMPLETED, isCompleted);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_last_chapter;
    }

    @Override
    protected void startRefresh() {
        setPageState(0);
        presenter.loadRebookList(bookId);
    }

    @Override
    public void initData() {
        presenter.attachView(this);

        if(isCompleted){
            tv_last_title.setText(getResources().getString(R.string.last_content_title));
            tv_last_content.setText(getResources().getString(R.string.last_content));
            rl_last_right.setVisibility(View.GONE);
        }else{
            tv_last_title.setText(getResources().getString(R.string.last_content_title_not_finished));
            tv_last_content.setText(getResources().getString(R.string.last_content_not_finished));
            rl_last_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }
    }

    @Override
    protected void injectComponent(AppDependencies appDependencies) {
        DaggerActivityComponent.builder().appDependencies(appDependencies).build().inject(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showRebookList(TRebookList bookList) {
        if(bookList == null){
            setPageState(1);
            return;
        }
        setPageState(2);
        bookSeries = bookList.getBookSeries();
        if(bookSeries == null){
            rl_series.setVisibility(View.GONE);
            view_dialog_line3.setVisibility(View.GONE);
        }else{
            rl_series.setVisibility(View.VISIBLE);
            view_dialog_line3.setVisibility(View.VISIBLE);
            tv_book_series.setText(bookSeries.getTitle());
        }
        if(bookList.getRecommendBooks() != null && !bookList.getRecommendBooks().isEmpty()){
            rebookList.clear();
            rebookList.addAll(bookList.getRecommendBooks());
            adapter.notifyDataSetChanged();
            if(rebookList.size() > 0){
                TReBookBean selectedBean = rebookList.get(0);
                selectedBook = selectedBean;
                tv_last_name.setText(NumberFormatter.format(selectedBean.getBookName()));
                tv_last_chapter_title.setText(NumberFormatter.format(selectedBean.getSampleTitle()));
                tv_des.setText(NumberFormatter.format(selectedBean.getSampleParagraph()));
            }
            EventTracker.logEvent(TEventEnums.rebookListSucc);
            return;
        }
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg, int status) {
        if (TextUtils.equals(Constants.LOAD_FAILED, errorMsg)) {
            setPageState(1);
        }
        handleErrorCode(mContext,status);
    }

    @Override
    public void initTitle() {
        bookTitle = getIntent().getStringExtra(EXTRA_TITLE);
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        isCompleted = getIntent().getBooleanExtra(EXTRA_IS_COMPLETED,true);
        setToolbarTitle(bookTitle);
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_rebook_list.setLayoutManager(linearLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(10));
        itemDecoration.setHorizontalEdge(true, DimenUtils.dpToPx(13));
        rv_rebook_list.addItemDecoration(itemDecoration);
        adapter = new ReBookAdapter(mContext, rebookList,new ReBookClickListener());
        rv_rebook_list.setAdapter(adapter);
        rv_rebook_list.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
        mBtn_pay.setOnClickListener(view -> onPayClick(view));
        btn_read.setOnClickListener(view -> onReadClick(view));
        btn_pay2.setOnClickListener(view -> onPaySecondClick(view));
        rl_series.setOnClickListener(view -> onSeriesClick(view));
        tv_des.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_des.scrollTo(0,0);
        startRefresh();
    }

    private void onPayClick(View view) {
        TCommentListActivity.start(this, bookId);
    }
    private void onPaySecondClick(View view) {
        presenter.cancelRebook(bookId);
    }

    class ReBookClickListener implements ItemClickListener<TReBookBean> {

        @Override
        public void onItemClick(View view, int position, TReBookBean model) {
            selectedBook = model;
            tv_last_name.setText(NumberFormatter.format(model.getBookName()));
            tv_last_chapter_title.setText(NumberFormatter.format(model.getSampleTitle()));
            tv_des.setText(NumberFormatter.format(model.getSampleParagraph()));
        }
    }

    private void onSeriesClick(View view) {
        TSeriesListActivity.start(this, ""+bookSeries.getSid(),bookSeries.getTitle());
    }

    @Override
    public void onCancelRebookSuccess() {
        ToastUtils.showShortToast(getResources().getString(R.string.author_unfollow_success));
    }
}
