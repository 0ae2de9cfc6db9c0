// Stand-in for Firebase's FirebaseDatabase: a root URL (a), its app (b) and, once made, its
// repository (c).
package c.f.d.n;

import c.f.d.n.n.w;

public class f_2 {
    public final String a;
    public final c.f.d.g_2 b;
    public w c;

    public f_2(String rootUrl, c.f.d.g_2 app) {
        this.a = rootUrl;
        this.b = app;
    }
}
