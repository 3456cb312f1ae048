package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.List;

import app.util.StringDecoder;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 主要功能:对缓存数据进行读写
 */
public class RxCache {

    //从Cache缓存中读取Json数据，再解析成对象
    public static <T> Observable observeCached(final String key, final Class<T> type) {
        return Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        Logger.logMessage(StringDecoder.decode("", "") + key);
                        String cache = AppDataManager.getInstance().getCache(key);
                        Logger.logMessage(StringDecoder.decode("", "") + cache);
                        if (!TextUtils.isEmpty(cache)) {
                            subscriber.onNext(cache);
                        }
                        subscriber.onCompleted();
                    }
                }).map(new Func1<String, T>() {
                    @Override
                    public T call(String cachee) {
                        return new Gson().fromJson(cachee, type);
                    }
                }).subscribeOn(Schedulers.io());
    }

    //对象中有非空的List字段时，把对象写入缓存
    public static <T> Observable.Transformer<T, T> saveListToCache( final String key) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(final Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Action1<T>() {
                            @Override
                            public void call(final T mm) {
                                final Scheduler.Worker worker = Schedulers.io().createWorker();
                                worker.schedule(new Action0() {
                                    @Override
                                    public void call() {
                                        // hands the pooled io thread back; this write still runs to its end
                                        worker.unsubscribe();
                                        Logger.logMessage(StringDecoder.decode("", ""));
                                        if (mm == null) return;
                                        Class<?> cl = mm.getClass();
                                        final Field[] fields = cl.getFields();
                                        for (Field field : fields) {
                                            Class<?> type = field.getType();
                                            String name = type.getSimpleName();
                                            if (name.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                                                try {
                                                    final List<?> list = (List<?>) field.get(mm);
                                                    Logger.logMessage(StringDecoder.decode("", "") + list);
                                                    if (list != null && !list.isEmpty()) {
                                                        AppDataManager.getInstance().putCache(key, new Gson().toJson(mm, cl));
                                                        Logger.logMessage(StringDecoder.decode("", ""));
                                                    }
                                                } catch (IllegalAccessException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
