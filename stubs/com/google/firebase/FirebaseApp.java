// Stand-in for Firebase's FirebaseApp: the default app, whose database URL comes from the system
// property firebase.database.url (null when unset).
package com.google.firebase;

import com.google.firebase.database.FirebaseDatabaseComponent;

public class FirebaseApp {

    /** The app's options. */
    public final FirebaseOptions options;
    /** The app's components. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime(this);

    public FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    /** The default app, with the options read now. */
    public static FirebaseApp getInstance() {
        // A new app is built on every call; Firebase's getInstance() returns the one default app
        // and throws IllegalStateException when none was initialised.
        return new FirebaseApp(new FirebaseOptions(System.getProperty("firebase.database.url"), "edge-lighting"));
    }

    /** Checks that the app is usable; a stand-in app always is. */
    public void checkNotDeleted() {
    }

    /** The app's options: its database URL and project id. */
    public static class FirebaseOptions {
        public final String databaseUrl;
        public final String projectId;

        public FirebaseOptions(String databaseUrl, String projectId) {
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }

    /** Hands out the components registered for the app: only the database one. */
    public static class ComponentRuntime {
        public final FirebaseApp app;

        public ComponentRuntime(FirebaseApp app) {
            this.app = app;
        }

        public <T> T get(Class<T> type) {
            return type == FirebaseDatabaseComponent.class ? type.cast(new FirebaseDatabaseComponent(app)) : null;
        }
    }
}
