// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which no registry here serves: a permission asked for at login, by its code.
package com.linecorp.linesdk;

public class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
