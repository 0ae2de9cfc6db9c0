// Stand-in for Firebase's DataSnapshot: the value read at a path.
package com.google.firebase.database;

public class DataSnapshot {
    public final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
