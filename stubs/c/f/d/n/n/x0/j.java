// Stand-in for Firebase's URL parser: splits a database URL into its root and its path.
package c.f.d.n.n.x0;

import android.net.Uri;

import c.f.d.n.n.k;

public class j {

    public static f_2 c(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        return new f_2(uri.getScheme() + "://" + uri.getEncodedAuthority(), new k(path));
    }
}
