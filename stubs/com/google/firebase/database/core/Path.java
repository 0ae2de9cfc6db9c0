// Stand-in for Firebase's database path: '/'-joined child names.
package com.google.firebase.database.core;

public class Path {
    /** The root path. */
    public static final Path EMPTY_PATH = new Path("");

    public final String path;

    public Path(String path) {
        this.path = path;
    }

    public Path child(String name) {
        return new Path(path.isEmpty() ? name : path + "/" + name);
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public String toString() {
        // The root path gives "" here, where Firebase's Path gives "/", so a root read fetches
        // <root URL>/.json.
        return path;
    }
}
