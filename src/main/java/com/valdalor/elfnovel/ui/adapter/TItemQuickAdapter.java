package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

import app.ui.adapter.BookMapAdapter;

import app.util.StringDecoder;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.homeData.THomeModuleBean2;
import com.valdalor.elfnovel.ui.activity.BookItemActivity;
import com.valdalor.elfnovel.ui.activity.TEasyWebActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TNormalListActivity;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.to.aboomy.pager2banner.Banner;

import common.DebouncedClickListener;

import ui.decoration.GridSpacingDecoration;
import ui.decoration.SpacingItemDecoration;

import app.adapter.BaseViewHolder;

import com.valdalor.elfnovel.ui.home.model.IMultiItem;
import com.valdalor.elfnovel.ui.home.model.IHomeModuleMultiItem;

import app.purchase.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ui.pager.ScalePageTransformer;

import app.util.DimenUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.NumberFormatter;

public class TItemQuickAdapter extends RecyclerArrayAdapter<IMultiItem> {
    private List<Map<String, Object>> items = null;

    public TItemQuickAdapter(Context context) {
        super(context);
    }

    // numeric map values are held as Double
    public static Long getLongValue(Map<String, Object> map, String key) {
        Long val = 0l;
        try {
            Double d = (Double) map.get(key);
            if (d != null) {
                val = d.longValue();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    @Override
    public int getViewType(int position) {
        IMultiItem item = getItem(position);
        return item.getItemType();
    }

    @Override
    public BaseViewHolder<IMultiItem> createItemViewHolder(ViewGroup parent, int viewTypeId) {
        BaseViewHolder<IMultiItem> holder;
        switch (viewTypeId) {
            case 1:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_banner) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        Banner banner = (Banner) holder.getItemRoot();
                        bannerRef = new WeakReference<>(banner);

                        ViewGroup.LayoutParams lp = banner.getLayoutParams();
                        lp.height = (int) (DimenUtils.getScreenWidth() * 0.416);
                        banner.setLayoutParams(lp);

                        banner.setAutoTurningTime(4000L)
                                .setPageMargin(0, (int) (DimenUtils.getScreenWidth() * 0.062), DimenUtils.dpToPx(20))
                                .addPageTransformer(new ScalePageTransformer())
                                .setAdapter(new BannerAdapter(this.context, new ArrayList<>()));
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindBanner(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 2:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_pergment) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        PergmentAdapter adapter = new PergmentAdapter(getContext());
                        GridView gridView = (GridView) holder.getItemRoot();
                        gridView.setAdapter(adapter);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindPergmentGrid(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 3:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_list_header) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView.setLayoutManager(layoutManager);

                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeSpacing(true, DimenUtils.dpToPx(16));
                        mRecyclerView.addItemDecoration(spacingItemDecoration);


                        BookMapAdapter mHorizontalAdapter = new BookMapAdapter(this.context, new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_h);
                        mRecyclerView.setAdapter(mHorizontalAdapter);

                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }


                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);

                        TItemQuickAdapter.this.bindListWithHeader(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 5:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_list_v) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);
                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        LinearLayoutManager layoutManager = new GridLayoutManager(this.context, 3);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        mRecyclerView.setLayoutManager(layoutManager);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                        params.leftMargin = 0;
                        params.bottomMargin = 0;
                        params.rightMargin = 0;
                        mRecyclerView.setLayoutParams(params);

                        BookMapAdapter mAdapter2 = new BookMapAdapter(this.context, new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_v);
                        mRecyclerView.setAdapter(mAdapter2);
                    }


                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);

                        TItemQuickAdapter.this.bindGridSection(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 6:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_list_v) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);
                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);

                        mRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
                        mRecyclerView.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8), DimenUtils.dpToPx(10), ContextCompat.getColor(this.context, R.color.color_divider)));

                        BookMapAdapter mAdapter = new BookMapAdapter(this.context, new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_small);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindGridSection(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 7:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_list_v) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);
                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView2.setLayoutManager(new GridLayoutManager(this.context, 4));
                        mRecyclerView2.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8)));
                        BookMapAdapter mAdapter2 = new BookMapAdapter(this.context, new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_tab);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindGridSection(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 8:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col3) {
                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindThreeCovers(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 9:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col2) {
                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindTwoCovers(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 10:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col1) {
                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindSingleCover(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
            case 11:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col25_split2) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview1);

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);
                        BookMapAdapter mAdapter = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_rank);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);

                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        mRecyclerView2.setLayoutManager(layoutManager);

                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRecyclerView2.getLayoutParams();
                        lp.leftMargin = 0;
                        lp.bottomMargin = 0;
                        lp.rightMargin = 0;
                        mRecyclerView2.setLayoutParams(lp);

                        BookMapAdapter mAdapter2 = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_v);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);

                        TItemQuickAdapter.this.bindSplitSection(holder, (IHomeModuleMultiItem) data, 2);
                    }
                };
                break;

            case 12:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col25_split2) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview1);

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);
                        BookMapAdapter mAdapter = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_rank);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);

                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        mRecyclerView2.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8)));
                        BookMapAdapter mAdapter2 = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_tab);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        TItemQuickAdapter.this.bindSplitSection(holder, (IHomeModuleMultiItem) data, 1);
                    }
                };
                break;

            case 13:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col25_split2) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview1);

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);
                        BookMapAdapter mAdapter = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_rank);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);

                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        mRecyclerView2.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8)));
                        BookMapAdapter mAdapter2 = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_tab);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);
                        TItemQuickAdapter.this.bindSplitSection(holder, (IHomeModuleMultiItem) data, 2);
                    }
                };
                break;

            case 14:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col25_split2) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview1);

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);
                        BookMapAdapter mAdapter = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_rank);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);

                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        mRecyclerView2.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8)));
                        BookMapAdapter mAdapter2 = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_tab);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);
                        TItemQuickAdapter.this.bindSplitSection(holder, (IHomeModuleMultiItem) data, 3);
                    }
                };
                break;

            case 17:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col25_split2) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview1);

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);
                        BookMapAdapter mAdapter = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_grid);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);

                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        mRecyclerView2.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8), DimenUtils.dpToPx(10), ContextCompat.getColor(this.context, R.color.color_divider)));
                        BookMapAdapter mAdapter2 = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_small);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);
                        TItemQuickAdapter.this.bindSplitSection(holder, (IHomeModuleMultiItem) data, 1);
                    }
                };
                break;

            case 18:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_list_v) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);
                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));

                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        spacingItemDecoration.setBottomEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);

                        BookMapAdapter mAdapter = new BookMapAdapter(this.context, new ArrayList<Map<String, Object>>(), R.layout.item_book_cover);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);

                        TItemQuickAdapter.this.bindGridSection(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;

            case 19:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_list_header) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView.setLayoutManager(layoutManager);

                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeSpacing(true, DimenUtils.dpToPx(16));
                        mRecyclerView.addItemDecoration(spacingItemDecoration);

                        BookMapAdapter mHorizontalAdapter = new BookMapAdapter(this.context, new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_horizontal);
                        mRecyclerView.setAdapter(mHorizontalAdapter);

                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);

                        TItemQuickAdapter.this.bindListSection(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;

            case 20:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col25_split2) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview1);

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);
                        BookMapAdapter mAdapter = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_rank);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);

                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        mRecyclerView2.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8), DimenUtils.dpToPx(10), ContextCompat.getColor(this.context, R.color.color_divider)));
                        BookMapAdapter mAdapter2 = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_small);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);
                        TItemQuickAdapter.this.bindSplitSection(holder, (IHomeModuleMultiItem) data, 2);
                    }
                };
                break;

            case 21:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_col25_split2) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview1);

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);
                        BookMapAdapter mAdapter = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_grid);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);

                        RecyclerView mRecyclerView2 = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        mRecyclerView2.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(8), DimenUtils.dpToPx(10), ContextCompat.getColor(this.context, R.color.color_divider)));
                        BookMapAdapter mAdapter2 = new BookMapAdapter(getContext(), new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_small);
                        mRecyclerView2.setAdapter(mAdapter2);
                        mRecyclerView2.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);
                        TItemQuickAdapter.this.bindSplitSection(holder, (IHomeModuleMultiItem) data, 3);
                    }
                };
                break;

            case 22:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_banner_single) {
                    @Override
                    public void setData(IMultiItem data, int position) {
                        IHomeModuleMultiItem module = (IHomeModuleMultiItem) data;
                        if (module.getModule().getData().isEmpty()) {
                            return;
                        }
                        Map<String, Object> item = module.getModule().getData().get(0);
                        String cover = (String) item.get(StringDecoder.decode("", ""));
                        ImageView imageView = (ImageView) holder.getItemRoot();
                        ImageLoader.loadRounded(this.context, cover, R.drawable.shape_border_text_color_8r, 8, RoundedCornersTransformation.CornerType.ALL, imageView);
                        imageView.setOnClickListener((view) -> onBannerClick(item, view));
                    }

                    private void onBannerClick(Map<String, Object> map, View v) {
                        TItemQuickAdapter.this.handleBannerClick(map);
                    }
                };
                break;
            default:
                holder = new BaseViewHolder<IMultiItem>(parent, R.layout.item_home_module_list_v) {
                    @Override
                    protected void onItemViewCreated(View itemView) {
                        super.onItemViewCreated(itemView);

                        RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));

                        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DimenUtils.dpToPx(4));
                        spacingItemDecoration.setEdgeEnabled(false);
                        spacingItemDecoration.setTopEnabled(false);
                        spacingItemDecoration.setBottomEnabled(false);
                        mRecyclerView.addItemDecoration(spacingItemDecoration);

                        BookMapAdapter mAdapter = new BookMapAdapter(this.context, new ArrayList<Map<String, Object>>(), R.layout.item_book_cover_list);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }

                    @Override
                    public void setData(IMultiItem data, int position) {
                        super.setData(data, position);
                        TItemQuickAdapter.this.bindGridSection(holder, (IHomeModuleMultiItem) data);
                    }
                };
                break;
        }
        return holder;
    }

    private void bindBanner(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();
        Banner banner = (Banner) holder.getItemRoot();
        BannerAdapter bannerAdapter = (BannerAdapter) banner.getAdapter();

        bannerAdapter.clear();
        bannerAdapter.addItems(infos);
    }

    private void bindListSection(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();

        bindModuleHeader(holder, data.getModule());
        try {
            RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
            BookMapAdapter mAdapter = (BookMapAdapter) mRecyclerView.getAdapter();
            mAdapter.setLayoutName(data.getModule().getLayout());
            mAdapter.clear();
            mAdapter.addItems(infos);
        } catch (Throwable th) {
            Logger.logNote(th.toString());
        }
    }

    private void bindGridSection(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();

        bindModuleHeader(holder, data.getModule());
        try {
            RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
            BookMapAdapter mAdapter = (BookMapAdapter) mRecyclerView.getAdapter();
            mAdapter.setLayoutName(data.getModule().getLayout());
            mAdapter.clear();
            mAdapter.addItems(infos);
        } catch (Throwable th) {
            Logger.logNote(th.toString());
        }
    }

    private void bindSingleCover(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();

        if (infos.size() > 0) {
            ImageView imageView = (ImageView) holder.findView(R.id.item1);
            Map<String, Object> map = infos.get(0);
            String cover = (String) map.get(StringDecoder.decode("", ""));
            ImageLoader.load(this.getContext(), cover, R.mipmap.bg_placeholder, imageView);

            String type = (String) map.get(StringDecoder.decode("", ""));
            String code = NumberFormatter.format((String) map.get(StringDecoder.decode("", "")));
            String title = (String) map.get(StringDecoder.decode("", ""));
            imageView.setOnClickListener(
                    (view) -> onCoverOneClick(type, code, title, view));
        }
    }

    private void bindTwoCovers(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();
        if (infos.size() > 0) {
            ImageView imageView = (ImageView) holder.findView(R.id.item1);
            Map<String, Object> map = infos.get(0);
            String cover = (String) map.get(StringDecoder.decode("", ""));
            ImageLoader.load(this.getContext(), cover, R.mipmap.bg_placeholder, imageView);
            String type = (String) map.get(StringDecoder.decode("", ""));
            String code = NumberFormatter.format((String) map.get(StringDecoder.decode("", "")));
            String title = (String) map.get(StringDecoder.decode("", ""));
            imageView.setOnClickListener(
                    (view) -> onCoverTwoClick(type, code, title, view));
        }

        if (infos.size() > 1) {
            ImageView imageView = (ImageView) holder.findView(R.id.item2);
            Map<String, Object> map = infos.get(1);
            String cover = (String) map.get(StringDecoder.decode("", ""));
            ImageLoader.load(this.getContext(), cover, R.mipmap.bg_placeholder, imageView);
            String type = (String) map.get(StringDecoder.decode("", ""));
            String code = NumberFormatter.format((String) map.get(StringDecoder.decode("", "")));
            String title = (String) map.get(StringDecoder.decode("", ""));
            imageView.setOnClickListener(
                    (view) -> onCoverThreeClick(type, code, title, view));
        }
    }

    private void bindThreeCovers(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();
        if (infos.size() > 0) {
            ImageView imageView = (ImageView) holder.findView(R.id.item1);
            Map<String, Object> map = infos.get(0);
            String cover = (String) map.get(StringDecoder.decode("", ""));
            ImageLoader.load(this.getContext(), cover, R.mipmap.bg_placeholder, imageView);

            String type = (String) map.get(StringDecoder.decode("", ""));
            String code = NumberFormatter.format((String) map.get(StringDecoder.decode("", "")));
            String title = (String) map.get(StringDecoder.decode("", ""));
            imageView.setOnClickListener(
                    (view) -> onCoverFourClick(type, code, title, view));
        }

        if (infos.size() > 1) {
            ImageView imageView = (ImageView) holder.findView(R.id.item2);
            Map<String, Object> map = infos.get(1);
            String cover = (String) map.get(StringDecoder.decode("", ""));
            ImageLoader.load(this.getContext(), cover, R.mipmap.bg_placeholder, imageView);
            String type = (String) map.get(StringDecoder.decode("", ""));
            String code = NumberFormatter.format((String) map.get(StringDecoder.decode("", "")));
            String title = (String) map.get(StringDecoder.decode("", ""));
            imageView.setOnClickListener(
                    (view) -> onCoverFiveClick(type, code, title, view));
        }

        if (infos.size() > 2) {
            ImageView imageView = (ImageView) holder.findView(R.id.item3);
            Map<String, Object> map = infos.get(2);
            String cover = (String) map.get(StringDecoder.decode("", ""));
            ImageLoader.load(this.getContext(), cover, R.mipmap.bg_placeholder, imageView);
            String type = (String) map.get(StringDecoder.decode("", ""));
            String code = NumberFormatter.format((String) map.get(StringDecoder.decode("", "")));
            String title = (String) map.get(StringDecoder.decode("", ""));

            imageView.setOnClickListener(
                    (view) -> onCoverSixClick(type, code, title, view));
        }
    }

    private void bindPergmentGrid(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();
        int size = infos.size();
        try {
            GridView gridView = (GridView) holder.getItemRoot();
            gridView.setNumColumns(size);
            PergmentAdapter gridAdapter = (PergmentAdapter) gridView.getAdapter();
            gridAdapter.setItems(infos);
            gridView.setAdapter(gridAdapter);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void bindListWithHeader(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data) {
        List<Map<String, Object>> infos = data.getModule().getData();

        bindModuleHeader(holder, data.getModule());
        try {
            RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
            BookMapAdapter mAdapter = (BookMapAdapter) mRecyclerView.getAdapter();
            mAdapter.setLayoutName(data.getModule().getLayout());
            mAdapter.clear();
            mAdapter.addItems(infos);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // the first topCount entries fill the upper list, the rest fill the lower one
    private void bindSplitSection(BaseViewHolder<IMultiItem> holder, IHomeModuleMultiItem data, int topCount) {
        THomeModuleBean2 bean = data.getModule();
        List<Map<String, Object>> infos = bean.getData();

        bindModuleHeader(holder, bean);
        String layout = data.getModule().getLayout();
        try {
            List<Map<String, Object>> titems = new ArrayList<>();
            for (int i = 0; i < topCount; i++) {
                titems.add(infos.get(i));
            }
            RecyclerView mRecyclerView1 = (RecyclerView) holder.findView(R.id.binds_recyclerview1);
            BookMapAdapter mAdapter1 = (BookMapAdapter) mRecyclerView1.getAdapter();
            mAdapter1.setLayoutName(layout);
            mAdapter1.clear();
            mAdapter1.addItems(titems);

            List<Map<String, Object>> ritems = new ArrayList<>();
            int len = infos.size();
            for (int i = topCount; i < len; i++) {
                ritems.add(infos.get(i));
            }
            RecyclerView mRecyclerView = (RecyclerView) holder.findView(R.id.binds_recyclerview);
            BookMapAdapter mAdapter = (BookMapAdapter) mRecyclerView.getAdapter();
            mAdapter.setLayoutName(layout);
            mAdapter.clear();
            mAdapter.addItems(ritems);

        } catch (Throwable th) {
            Logger.logNote(th.toString());
        }
    }

    private void bindModuleHeader(BaseViewHolder<IMultiItem> holder, THomeModuleBean2 bean) {
        RelativeLayout header = (RelativeLayout) holder.findView(R.id.rlt_header);
        if (header != null) {
            TextView moreTv = (TextView) holder.findView(R.id.tv_more);
            if (bean.isMore()) {
                moreTv.setVisibility(View.VISIBLE);
            } else {
                moreTv.setVisibility(View.GONE);
            }
            String name = bean.getTitle();

            if (TextUtils.isEmpty(name)) {
                header.setVisibility(View.GONE);
            } else {
                header.setVisibility(View.VISIBLE);
                holder.setText3(R.id.tv_header, name);
            }
            moreTv.setOnClickListener((view) -> onModuleMoreClick(bean, view));
        }
    }

    private void handleBannerClick(Map<String, Object> map) {
        String type = (String) map.get(StringDecoder.decode("", ""));
        String code = (String) map.get(StringDecoder.decode("", ""));
        String name = (String) map.get(StringDecoder.decode("", ""));

        if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
            Long id = getLongValue(map, StringDecoder.decode("", ""));
            if (id > 0) {
                TBookDetailActivity.launch(getContext(), id.toString());
            }
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
            String linkType = (String) map.get(StringDecoder.decode("", ""));
            String url = (String) map.get(StringDecoder.decode("", ""));
            try {
                if (linkType != null && linkType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringDecoder.decode("", ""), uri);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), TEasyWebActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""), url);
                    intent.putExtra(StringDecoder.decode("", ""), (String) map.get(StringDecoder.decode("", "")));
                    getContext().startActivity(intent);
                }
            } catch (Exception e) {
                Logger.logNote(e.toString());
            }

        } else {
            openListByType(type, code, name);
        }
        EventTracker.track(TEventEnums.BannerClick);
    }

    public void openListByType(String type, String code, String name) {
        if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
            TNormalListActivity.start(getContext(), code, name);
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
            BookItemActivity.start(getContext(), code, name);
        }
    }

    private WeakReference<Banner> bannerRef = new WeakReference<>(null);

    public void setBannerAutoPlay(boolean state) {
        if (bannerRef.get() != null) {
            bannerRef.get().setAutoPlay(state);
        }
    }

    public class BannerAdapter extends BaseListAdapter<Map<String, Object>> {
        public BannerAdapter(Context context, List<Map<String, Object>> items) {
            super(context, items, R.layout.item_img);
        }

        @Override
        protected void onBindItem(AdapterViewHolder holder, int position, Map<String, Object> item) {
            ImageView imageView = (ImageView) holder.getItemView();
            String cover = (String) item.get(StringDecoder.decode("", ""));
            ImageLoader.load(this.context, cover, R.drawable.shape_border_text_color_8r, imageView);

            holder.setOnItemClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View view) {
                    TItemQuickAdapter.this.handleBannerClick(item);
                }
            });
        }
    }

    private void onCoverOneClick(String type, String param, String name, View view) {
        openListByType(type, param, name);
    }

    private void onCoverTwoClick(String type, String param, String name, View view) {
        openListByType(type, param, name);
    }

    private void onCoverThreeClick(String type, String param, String name, View view) {
        openListByType(type, param, name);
    }

    private void onCoverFourClick(String type, String param, String name, View view) {
        openListByType(type, param, name);
    }

    private void onCoverFiveClick(String type, String param, String name, View view) {
        openListByType(type, param, name);
    }

    private void onCoverSixClick(String type, String param, String name, View view) {
        openListByType(type, param, name);
    }

    private void onModuleMoreClick(THomeModuleBean2 bean, View view) {
        TNormalListActivity.start(getContext(), bean.getCode(), bean.getTitle());
    }

    /** Spaces every item of a list by the same number of dp on each side. */
    public static class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
        private final int padding;

        public SimplePaddingDecoration(Context context, int paddingDp) {
            padding = (int) (paddingDp * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(padding, padding, padding, padding);
        }
    }
}
