// Stand-in for Firebase's ValueEventListener.
package com.google.firebase.database;

public interface ValueEventListener {

    /** The read failed. */
    void onCancelled(DatabaseError error);

    /** The value arrived. */
    void onDataChange(DataSnapshot snapshot);
}
