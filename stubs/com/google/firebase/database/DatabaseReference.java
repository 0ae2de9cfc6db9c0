// Stand-in for Firebase's DatabaseReference: a path in a repository whose value listeners get
// the value read once.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class DatabaseReference {
    public final Repo repo;
    public final Path path;

    public DatabaseReference(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    /** The reference to a child of this path. */
    public DatabaseReference child(String child) {
        return new DatabaseReference(repo, path.child(child));
    }

    /** Adds a value listener: it hears the value at this path, or the error. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // The value is read once here, while Firebase calls the listener again on every later
        // change until it is removed.
        repo.read(path, listener);
        return listener;
    }
}
