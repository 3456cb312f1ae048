package app.functions;

public interface TypePair<T1, T2> {}
