/*
 * TokenRetryProxy wraps a LineApiService in a dynamic proxy that forwards each interface call to
 * the target. The proxy acts only when the target's implementation carries @Reauthenticate and the
 * result is an ApiResult with HTTP 401. In that case it refreshes the token through the target and
 * calls the method a second time. The annotation check for each interface Method is cached, so the
 * class-hierarchy reflection runs only once per method. Exceptions thrown by the target are
 * unwrapped and rethrown as they are.
 */
package app.line.token;

import androidx.annotation.NonNull;

import app.line.client.LineApiService;
import app.line.core.ApiResult;

import com.linecorp.linesdk.LineAccessToken;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TokenRetryProxy {

    @SuppressWarnings("unchecked")
    @NonNull
    public static LineApiService createRetryingProxy(@NonNull LineApiService target) {
        // The proxy implements only LineApiService, so callers can use it only through that
        // interface.
        return (LineApiService) Proxy.newProxyInstance(
                target.getClass().getClassLoader(),
                new Class<?>[]{LineApiService.class},
                new RetryInvocationHandler(target));
    }

    private static class RetryInvocationHandler
            implements InvocationHandler {

        @NonNull
        private final LineApiService target;

        @NonNull
        private final Map<Method, Boolean> methodCache;

        private RetryInvocationHandler(@NonNull LineApiService target) {
            this.target = target;
            // A concurrent map lets simultaneous calls read and fill the cache without extra
            // locking.
            this.methodCache = new ConcurrentHashMap<>(0);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result;
            try {
                // Unwrapping InvocationTargetException makes the proxy throw the same exception a
                // direct call on the target would throw.
                result = method.invoke(target, args);
            } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
            }
            // Unmarked methods, and any result other than a 401 ApiResult, are returned from the
            // first call unchanged.
            if (!needsRetry(method) || !isUnauthorized(result)) return result;
            // Called on the target, not on the proxy, so the refresh itself never passes through
            // this handler.
            ApiResult<LineAccessToken> token = target.refreshAccessToken();
            // A network failure during refresh returns the refresh's own error; any other refresh
            // failure returns the original 401 result.
            if (!token.isSuccess()) return token.isNetworkError() ? token : result;
            // Note: retry once
            try {
                // The second result is returned as it is, even if it is another 401.
                return method.invoke(target, args);
            } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
            }
        }

        /**
         * The proxy receives the interface Method, so the annotation is looked for on same-named,
         * same-typed declarations in the target's class and then each superclass. An override
         * without the annotation does not stop the search: if only a parent's declaration is
         * annotated, the result is still true.
         */
        private boolean needsRetry(@NonNull Method method) {
            Boolean cachedResult = methodCache.get(method);
            if (cachedResult != null) return cachedResult;

            String methodName = method.getName();
            @SuppressWarnings("rawtypes")
            Class[] parameterTypes = method.getParameterTypes();
            Class<?> targetClass = target.getClass();
            while (targetClass != null) {
                try {
                    Method targetMethod = targetClass.getDeclaredMethod(methodName, parameterTypes);
                    if (targetMethod.getAnnotation(Reauthenticate.class) != null) {
                        // Found implemented method with @Reauthenticate
                        methodCache.put(method, true);
                        return true;
                    } // else, will look up from super
                } catch (NoSuchMethodException e) {
                    // Ignore exception: handling one class at each iteration
                }
                targetClass = targetClass.getSuperclass();
            }

            // Reached only after the whole chain up to Object has been searched, so a false result
            // is cached too.
            methodCache.put(method, false);
            return false;
        }

        private static boolean isUnauthorized(@NonNull Object result) {
            // Results that are not ApiResult, such as those of toString or hashCode (which the
            // proxy also dispatches here), never count as unauthorized.
            if (!(result instanceof ApiResult<?>)) return false;
            ApiResult<?> checkingResult = (ApiResult<?>) result;
            return checkingResult.getErrorData().getHttpResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED;
        }
    }
}
