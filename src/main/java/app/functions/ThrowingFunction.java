package app.functions;

public interface ThrowingFunction<T, R> {
    R apply(T input) throws Exception;
}
