package app.presenter;

import android.net.Uri;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.AccountDetailView;
import app.util.EventTracker;

import rx.schedulers.Schedulers;

import app.purchase.UserAccountManager;

public class AvatarUploadPresenter extends BasePresenter<AccountDetailView> {

    private ApiService api;

    @Inject
    public AvatarUploadPresenter(ApiService api) {
        this.api = api;
    }

    public void uploadAvatar(String localPath, String token) {
        if (localPath != null) {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReference();
            String userId = UserAccountManager.getInstance().getUserId();
            StorageReference ref = storageRef.child(StringDecoder.decode("", "") + userId + StringDecoder.decode("", ""));
            ref.putFile(Uri.fromFile(new File(localPath)))
                    .addOnCompleteListener(task -> onUploadComplete(ref, token, task));
        } else {
            submitAvatarUrl(null, token);
        }
    }

    private void onUploadComplete(StorageReference ref, String token, Task<UploadTask.TaskSnapshot> task) {
        if (task.isSuccessful()) {
            ref.getDownloadUrl().addOnCompleteListener(t -> onDownloadUrlComplete(token, t));
        } else {
            if (view != null) {
                view.onRequestError(Constants.UPDATE_AVATAR, StorageConstants.codeCustom1001);
            }
        }
    }

    private void onDownloadUrlComplete(String token, Task<Uri> t) {
        if (t.isSuccessful()) {
            String url = t.getResult().toString();
            submitAvatarUrl(url, token);
        } else {
            if (view != null) {
                view.onRequestError(Constants.UPDATE_AVATAR, StorageConstants.codeCustom1001);
            }
        }
    }

    private void submitAvatarUrl(String url, String token) {
        addSubscription(api.updateAvatar(Constants.UPDATE_AVATAR, url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse<Object>>() {
                    @Override
                    public void onNext(TResponse result) {
                        super.onNext(result);
                        if (result == null) {
                            if (view != null) view.onRequestError(Constants.UPDATE_AVATAR, StorageConstants.codeCustom1001);
                            EventTracker.trackEventParam(TEventEnums.updateAvatarError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }
                        // 上传成功
                        if (result.getCode() == StorageConstants.resultNone) {
                            if (view != null) {
                                view.onRequestComplete(Constants.UPDATE_AVATAR);
                            }
                            EventTracker.trackEvent(TEventEnums.updateAvatarSucc);
                        } else {
                            if (view != null) {
                                view.onRequestError(Constants.UPDATE_AVATAR, result.getCode());
                            }
                            EventTracker.trackEventParam(TEventEnums.updateAvatarError, StringDecoder.decode("", ""), result.getCode() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onRequestError(Constants.UPDATE_AVATAR, StorageConstants.codeCustom1001);
                        EventTracker.trackEventParam(TEventEnums.updateAvatarError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }));
    }
}
