// Stand-in for Firebase's database component: makes the database for a root URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabaseComponent {
    public final FirebaseApp app;

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    public FirebaseDatabase get(String rootUrl) {
        // A new database is made on every call, while Firebase's component reuses one instance per
        // URL.
        return new FirebaseDatabase(rootUrl, app);
    }
}
