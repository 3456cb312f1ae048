/*
 * Binds EditBookFragment's fields to their views by ID after the base class binding runs. It also
 * wires the delete button to delete() and the select-all text to selectAll() through debouncing
 * click listeners. unbind reverses all of this and can run only once.
 */
package com.valdalor.elfnovel.ui.bookshelf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVFragment_ViewBinding;

public class EditBookFragment_ViewBinding extends TBaseRVFragment_ViewBinding {
  private EditBookFragment target;

  private View llBatchManagementView;

  private View tvSelectAllView;

  @UiThread
  public EditBookFragment_ViewBinding(final EditBookFragment target, View source) {
    // The base class binds its own fields before this class binds the fields below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.ll_batch_management, "field 'llBatchManagement' and method 'delete'");
    target.llBatchManagement = Utils.castView(view, R.id.ll_batch_management, "field 'llBatchManagement'", Button.class);
    // The view is kept so that unbind can remove its click listener later.
    llBatchManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'selectAll'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    // Bound without a click handler because initUIView sets the listener on this view itself.
    target.tv_close_select_all = Utils.findRequiredViewAsType(source, R.id.tv_close_select_all, "field 'tv_close_select_all'", TextView.class);
  }

  @Override
  public void unbind() {
    EditBookFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBatchManagement = null;
    target.tv_select_all = null;
    target.tv_close_select_all = null;

    llBatchManagementView.setOnClickListener(null);
    llBatchManagementView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;

    super.unbind();
  }
}
