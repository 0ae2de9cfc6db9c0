// Stand-in for Firebase's parsed database URL: the root URL in place of its repo info (repoInfo)
// and the path after it (path).
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public class ParsedUrl {
    public final String repoInfo;
    public final Path path;

    public ParsedUrl(String rootUrl, Path path) {
        this.repoInfo = rootUrl;
        this.path = path;
    }
}
