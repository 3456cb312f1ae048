/*
 * Holds a single firebaseToken string, read through its getter.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TLoginLineBean
 */
public class TLoginLineBean {
    private String firebaseToken;

    public String getFirebaseToken() {
        return firebaseToken;
    }
}
