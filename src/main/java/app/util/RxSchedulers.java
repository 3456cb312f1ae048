package app.util;

public class RxSchedulers {
    public static <T> q3.i_2<T> applySchedulers(q3.e_2<T> observable) {
        return observable.f(x3.a_2.a()).d(s3.a_2.a());
    }
}
