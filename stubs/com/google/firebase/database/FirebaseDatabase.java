// Stand-in for Firebase's FirebaseDatabase: a root URL in place of its repo info (repoInfo), the
// app in place of its config (config) and, once made, its repository (repo).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    public final String repoInfo;
    public final FirebaseApp config;
    public Repo repo;

    public FirebaseDatabase(String rootUrl, FirebaseApp app) {
        this.repoInfo = rootUrl;
        this.config = app;
    }
}
