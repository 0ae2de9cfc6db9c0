// Stand-in for Firebase's URL parser: splits a database URL into its root and its path.
package com.google.firebase.database.core.utilities;

import android.net.Uri;

import com.google.firebase.database.core.Path;

public class Utilities {

    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        return new ParsedUrl(uri.getScheme() + "://" + uri.getEncodedAuthority(), new Path(path));
    }
}
