// Stand-in for Firebase's repository (Repo, here also made by RepoManager's createRepo): reads
// values from the database's REST endpoint <root URL>/<path>.json on a worker thread and hands
// them to the main looper.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.json.JSONTokener;

public class Repo {
    public final String rootUrl;

    public Repo(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public static Repo createRepo(FirebaseApp app, String rootUrl, FirebaseDatabase database) {
        return new Repo(rootUrl);
    }

    /** Reads the value at path once and reports it, or the failure, to the listener. */
    public void read(final Path path, final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Every read is a separate HTTP GET of the REST endpoint, whereas Firebase's Repo
                // keeps one realtime connection and serves cached values.
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        rootUrl + "/" + path + ".json").openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                // Objects and arrays stay JSONObject and JSONArray, and whole numbers in int range
                // come back as Integer, whereas Firebase's DataSnapshot gives Map, List and Long.
                Object value = new JSONTokener(body.toString("UTF-8")).nextValue();
                final Object result = value == JSONObject.NULL ? null : value;
                main.post(() -> listener.onDataChange(new DataSnapshot(result)));
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
            }
        }).start();
    }
}
