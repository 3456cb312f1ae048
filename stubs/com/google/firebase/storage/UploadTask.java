// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry
// here serves: holds the snapshot type of a finished upload (StorageReference.putFile answers a
// completed Task of it).
package com.google.firebase.storage;

public class UploadTask {
    private UploadTask() {
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
