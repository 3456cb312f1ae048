/*
 * Binds the rg_state_mode radio group of TRankItemFragment from the inflated view, after the base
 * class binds its own views, and releases it again on unbind.
 */
package com.valdalor.elfnovel.ui.ranking;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TBaseRVFragment_ViewBinding;

public class TRankItemFragment_ViewBinding extends TBaseRVFragment_ViewBinding {
    private TRankItemFragment target;

    public TRankItemFragment_ViewBinding(TRankItemFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rg_state_mode = Utils.findRequiredViewAsType(source, R.id.rg_state_mode, "field 'rg_state_mode'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        TRankItemFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_state_mode = null;

        // The fragment's own field is cleared before the base class releases its bindings.
        super.unbind();
    }
}
