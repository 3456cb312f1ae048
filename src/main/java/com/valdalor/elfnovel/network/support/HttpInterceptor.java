/*
 * Attaches identity and device headers to every OkHttp request. It first fetches the Firebase ID
 * token without forcing a refresh and blocks the calling thread on a latch for up to 10 seconds
 * while waiting. If a signed-in user ends up with no token, or the token task reported any
 * exception, it returns a local 408 response and never sends the request. An invalid-user
 * exception also posts EVENT_NEED_LOGIN.
 */
package com.valdalor.elfnovel.network.support;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.ads.AdsDataModel;
import com.valdalor.elfnovel.model.UsersDataModel;
import app.util.AppContext;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;
import app.util.DeviceInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Response;

public final class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The count is 1. Either the token listener or the signed-out branch counts it down, so a
        // signed-out user never waits.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        List<String> tokens = new ArrayList<>();
        List<Exception> errors = new ArrayList<>();
        if (user != null) {
            // beginVisit is used only to report the elapsed milliseconds when a successful task
            // carries no token.
            long beginVisit = System.currentTimeMillis();
            user.getIdToken(false).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Map<String, String> map = new HashMap<>();
                    // A successful task with a null result or token logs a failure event and adds
                    // no token. A signed-in user then falls into the 408 branch below.
                    if (task.getResult() == null || task.getResult().getToken() == null) {
                        map.put("status", "failure");
                        map.put("time", System.currentTimeMillis() - beginVisit + "");
                        TEventUtils.logEvent(TEventEnums.FetchFirebaseToken, map);
                    } else {
                        String token = task.getResult().getToken();
                        tokens.add(token);
                    }
                }
                // Exceptions are collected whether or not the task succeeded, and any one of them
                // forces the 408 response.
                Exception error = task.getException();
                if (error != null)
                    errors.add(error);
                countDownLatch.countDown();
            });
        } else {
            countDownLatch.countDown();
        }
        try {
            // The timed await's boolean is ignored. On a timeout, tokens stays empty, so a
            // signed-in user gets 408. An interrupt is printed and then goes through the same
            // check.
            countDownLatch.await(10, TimeUnit.SECONDS);
        } catch (Throwable tx) {
            tx.printStackTrace();
        }
        // There are three cases. A signed-out user with no errors proceeds with an empty JWT. A
        // signed-in user with a token proceeds. A signed-in user without a token, or any recorded
        // error, gets 408.
        if ((user != null && tokens.size() == 0) || errors.size() > 0) {
            String errorMsg = "Get Token Error, Retry!";
            // Only the first recorded error decides whether the message becomes "Need Login!".
            if (errors.size() > 0 && errors.get(0) instanceof FirebaseAuthInvalidUserException) {
                LiveEventBus.get("EVENT_NEED_LOGIN").post("");
                errorMsg = "Need Login!";
            }
            return new Response.Builder()
                    .request(chain.request())
                    .code(408)
                    .message(errorMsg)
                    .protocol(Protocol.HTTP_1_1)
                    .build();
        }
        // The JWT header is empty only for a signed-out user, because the branch above already
        // returned for a signed-in user without a token.
        String token = tokens.size() == 0 ? "" : tokens.get(0);

        String version = AppContext.getVersionName();
        String uid = UsersDataModel.getInstance().getUID();
        // OkHttp's addHeader rejects a null value, so a missing uid is sent as an empty string.
        if (uid == null) {
            uid = "";
        }
        String distributeChannel = AdsDataModel.instance().getCMake();
        String deviceCountry = Locale.getDefault().getCountry();
        String language = UsersDataModel.getInstance().getLang();
        return chain.proceed(chain.request()
                .newBuilder()
                .addHeader("v", version)
                .addHeader("platform", "android")
                .addHeader("JWT", token)
                .addHeader("uid", uid)
                .addHeader("c", distributeChannel)
                .addHeader("country", deviceCountry)
                .addHeader("selLang", language) // 用户选择的语言类型
                .addHeader("did", FirebaseInstanceId.getInstance().getId())
                .addHeader("carrier", DeviceInfo.getMccMnc(BookApplication.getAppContext()))
                .build());
    }
}
