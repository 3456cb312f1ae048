/*
 * ButterKnife binder for TPaySelectDialog. The constructor finds each annotated view in the given
 * root by id and assigns it, cast to the field's type, and unbind sets those fields back to null.
 */
package com.valdalor.elfnovel.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class TPaySelectDialog_ViewBinding implements Unbinder {
  private TPaySelectDialog target;

  public TPaySelectDialog_ViewBinding(TPaySelectDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.cb_user_check = Utils.findRequiredViewAsType(source, R.id.cb_user_check, "field 'cb_user_check'", CheckBox.class);
    target.tv_user_check = Utils.findRequiredViewAsType(source, R.id.tv_user_check, "field 'tv_user_check'", TextView.class);
    target.tv_product_conis = Utils.findRequiredViewAsType(source, R.id.tv_product_conis, "field 'tv_product_conis'", TextView.class);
    target.tv_product_gifts = Utils.findRequiredViewAsType(source, R.id.tv_product_gifts, "field 'tv_product_gifts'", TextView.class);
  }

  @Override
  public void unbind() {
    TPaySelectDialog target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.cb_user_check = null;
    target.tv_user_check = null;
    target.tv_product_conis = null;
    target.tv_product_gifts = null;
  }
}
