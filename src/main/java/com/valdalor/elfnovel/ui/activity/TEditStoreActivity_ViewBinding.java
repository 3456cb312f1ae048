/*
 * Binds TEditStoreActivity's grid, select-all label and delete label to views looked up by id in
 * the given source view, and sets those fields back to null on unbind.
 */
package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class TEditStoreActivity_ViewBinding implements Unbinder {
  private TEditStoreActivity target;

  @UiThread
  public TEditStoreActivity_ViewBinding(TEditStoreActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type; the quoted field name is used in that exception's message.
    target.rvShelf = Utils.findRequiredViewAsType(source, R.id.rv_shelf_edit, "field 'rvShelf'", RecyclerView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TEditStoreActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so a repeated call
    // fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShelf = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
  }
}
