/*
 * LineAccessTokenRepository implements LineApiService by reading the stored token from
 * AccessTokenStore. It refreshes that token through AuthApiClient and writes the result back, and
 * it runs the open-chat calls through OpenChatApiClient with whatever token is stored. A store
 * exception or a missing token becomes an INTERNAL_ERROR ApiResult, not a thrown exception.
 * withToken holds the lookup shared by the token-dependent calls. Because refreshAccessToken saves
 * the new token before returning, any later withToken call reads the refreshed value.
 */
package app.line.token;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.line.auth.AccessTokenStore;
import app.line.auth.RefreshedToken;
import app.line.auth.StoredAccessToken;
import app.line.client.LineApiService;
import app.line.core.ApiResult;
import app.line.net.AuthApiClient;
import app.line.net.OpenChatApiClient;
import app.line.openchat.OpenChatRoomParameters;
import app.util.StringDecoder;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.openchat.OpenChatRoomInfo;

public class LineAccessTokenRepository implements LineApiService {

    /**
     * Built once, so every withToken call that finds no stored token returns this same result
     * instance.
     */
    private static final ApiResult UNKNOWN_ERROR_RESULT = ApiResult.error(
            LineApiResponseCode.INTERNAL_ERROR,
            new LineApiError(StringDecoder.decode("", "")));

    @NonNull
    private final String clientId;

    @NonNull
    private final AuthApiClient apiClient;

    @NonNull
    private final OpenChatApiClient openChatService;

    @NonNull
    private final AccessTokenStore tokenStore;

    public LineAccessTokenRepository(
            @NonNull String clientId,
            @NonNull AuthApiClient apiClient,
            @NonNull OpenChatApiClient openChatService,
            @NonNull AccessTokenStore tokenStore) {
        this.clientId = clientId;
        this.apiClient = apiClient;
        this.openChatService = openChatService;
        this.tokenStore = tokenStore;
    }

    @NonNull
    private <T> ApiResult<T> withToken(@NonNull TokenAction<T> action) {
        StoredAccessToken token;
        try {
            token = tokenStore.getToken();
        } catch (Exception e) {
            return ApiResult.error(
                    LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError(StringDecoder.decode("", "") + e.getMessage())
            );
        }
        if (token == null) {
            return UNKNOWN_ERROR_RESULT;
        }
        return action.apply(token);
    }

    @NonNull
    @Override
    public ApiResult<LineAccessToken> refreshAccessToken() {
        StoredAccessToken currentToken;
        try {
            currentToken = tokenStore.getToken();
        } catch (Exception e) {
            return ApiResult.error(
                    LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError(StringDecoder.decode("", "") + e.getMessage())
            );
        }
        // A refresh needs a stored refresh token, so a null token or an empty refresh token fails
        // before any network call is made.
        if (currentToken == null || TextUtils.isEmpty(currentToken.getRefreshToken())) {
            return ApiResult.error(
                    LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError(StringDecoder.decode("", ""))
            );
        }

        ApiResult<RefreshedToken> refreshResult =
                apiClient.refreshToken(clientId, currentToken);
        // The refresh call's own response code and error data are passed through unchanged, so
        // callers such as TokenRetryProxy can still tell a network error from other failures.
        if (!refreshResult.isSuccess()) {
            return ApiResult.error(
                    refreshResult.getResponseCode(),
                    refreshResult.getErrorData());
        }

        RefreshedToken refreshedToken = refreshResult.getResponseData();
        // If the server keeps the stored refresh token, the check above still passes on the next
        // refresh.
        String refreshToken =
                TextUtils.isEmpty(refreshedToken.getRefreshToken())
                        ? currentToken.getRefreshToken() // refresh tokenは再利用
                        : refreshedToken.getRefreshToken();
        // The issue time is the local clock when the new token is built, not a value from the
        // server.
        StoredAccessToken newToken = new StoredAccessToken(
                refreshedToken.getAccessToken(),
                refreshedToken.getExpiresIn(),
                System.currentTimeMillis(),
                refreshToken);
        // The save runs before success is reported, so a store failure yields an error result even
        // though the server has already issued a new token.
        try {
            tokenStore.saveToken(newToken);
        } catch (Exception e) {
            return ApiResult.error(
                    LineApiResponseCode.INTERNAL_ERROR,
                    new LineApiError(StringDecoder.decode("", "") + e.getMessage())
            );
        }
        // The returned LineAccessToken is built from the saved token's fields, so the caller sees
        // exactly what the store now holds.
        return ApiResult.success(
                new LineAccessToken(
                        newToken.getAccessToken(),
                        newToken.getExpiresIn(),
                        newToken.getIssuedAt()));
    }

    @NonNull
    @Override
    public ApiResult<OpenChatRoomInfo> createOpenChatRoom(@NonNull OpenChatRoomParameters request) {
        // With no stored token this returns the shared error without calling openChatService.
        return withToken(token -> openChatService.createOpenChatRoom(token, request));
    }

    @NonNull
    @Override
    public ApiResult<Boolean> getOpenChatStatus() {
        // The method reference matches TokenAction, so withToken passes the stored token straight
        // to getOpenChatStatus.
        return withToken(openChatService::getOpenChatStatus);
    }

    @FunctionalInterface
    private interface TokenAction<T> {
        ApiResult<T> apply(
                StoredAccessToken token);
    }
}
