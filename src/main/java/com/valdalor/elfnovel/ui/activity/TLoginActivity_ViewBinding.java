package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class TLoginActivity_ViewBinding implements Unbinder {
private TLoginActivity target;

@UiThread
public TLoginActivity_ViewBinding(TLoginActivity target,View source){
        this.target=target;

        target.rlProgressbar=Utils.findRequiredViewAsType(source,R.id.rlProgressbar,app.util.StringDecoder.decode("",""),RelativeLayout.class);
        }

@CallSuper
@Override
public void unbind(){
        TLoginActivity target=this.target;
        if(target==null)throw new IllegalStateException(app.util.StringDecoder.decode("",""));
        this.target=null;

        target.rlProgressbar=null;
        }
        }
