// Stand-in for Firebase's database component: makes the database for a root URL.
package c.f.d.n;

public class g_2 {
    public final c.f.d.g_2 app;

    public g_2(c.f.d.g_2 app) {
        this.app = app;
    }

    public f_2 a(String rootUrl) {
        return new f_2(rootUrl, app);
    }
}
