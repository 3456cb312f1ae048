/*
 * Butter Knife binding that fills RecoListFragment's @BindView fields from the inflated view and
 * clears them again on unbind.
 */
package com.valdalor.elfnovel.ui.bookshelf;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class RecoListFragment_ViewBinding implements Unbinder {
  private RecoListFragment target;

  /**
   * Every lookup is required: a view missing from the layout, or of another type, makes this
   * constructor throw rather than leave the field null.
   */
  public RecoListFragment_ViewBinding(RecoListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    target.rv_personalise = Utils.findRequiredViewAsType(source, R.id.rv_personalise, "field 'rv_personalise'", RecyclerView.class);
    target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
    target.tv_book_shelf = Utils.findRequiredViewAsType(source, R.id.tv_book_shelf, "field 'tv_book_shelf'", TextView.class);
    target.btnToAdd = Utils.findRequiredViewAsType(source, R.id.btn_to_add, "field 'btnToAdd'", Button.class);
  }

  /**
   * Works once only: a second call finds target null and throws IllegalStateException. Setting
   * each field to null drops the fragment's references to the views.
   */
  @Override
  public void unbind() {
    RecoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRvRecommend = null;
    target.rvBooks = null;
    target.rv_personalise = null;
    target.rl_empty_view = null;
    target.tv_book_shelf = null;
    target.btnToAdd = null;
  }
}
