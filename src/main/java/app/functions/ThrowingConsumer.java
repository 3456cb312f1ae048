package app.functions;

public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}
