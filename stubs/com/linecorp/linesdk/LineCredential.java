// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which no registry here serves: what a successful login hands back.
package com.linecorp.linesdk;

public class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
