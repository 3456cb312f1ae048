// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry
// here serves: the bucket is the "firebase-storage" folder under the app's files dir (the app's
// context comes from FirebaseApp, as in the library).
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        return new StorageReference(context, new File(context.getFilesDir(), "firebase-storage"));
    }
}
