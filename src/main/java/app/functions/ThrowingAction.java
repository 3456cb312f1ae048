package app.functions;

public interface ThrowingAction {
    void cancel() throws Exception;
}
