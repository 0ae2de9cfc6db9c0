// Stand-in for Firebase's parsed database URL: the root URL (a) and the path after it (b).
package c.f.d.n.n.x0;

import c.f.d.n.n.k;

public class f_2 {
    public final String a;
    public final k b;

    public f_2(String rootUrl, k path) {
        this.a = rootUrl;
        this.b = path;
    }
}
