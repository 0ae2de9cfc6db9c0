// Stand-in for Firebase's FirebaseApp: the default app, whose database URL comes from the system
// property firebase.database.url (null when unset).
package c.f.d;

public class g_2 {

    /** The app's options. */
    public final Options f;
    /** The app's components. */
    public final Components g = new Components(this);

    public g_2(Options options) {
        this.f = options;
    }

    /** The default app, with the options read now. */
    public static g_2 b() {
        return new g_2(new Options(System.getProperty("firebase.database.url"), "edge-lighting"));
    }

    /** Checks that the app is usable; a stand-in app always is. */
    public void a() {
    }

    /** Database URL (c_4) and project id (g). */
    public static class Options {
        public final String c_4;
        public final String g;

        public Options(String databaseUrl, String projectId) {
            this.c_4 = databaseUrl;
            this.g = projectId;
        }
    }

    /** Hands out the components registered for the app: only the database one. */
    public static class Components {
        public final g_2 app;

        public Components(g_2 app) {
            this.app = app;
        }

        public <T> T a(Class<T> type) {
            return type == c.f.d.n.g_2.class ? type.cast(new c.f.d.n.g_2(app)) : null;
        }
    }
}
