// Stand-in for the Google Mobile Ads SDK's ad request builder: test device ids (d).
package c.f.b.b.g.a;

import java.util.HashSet;

/** Collects request settings for jn2. */
public class in2 {
    public final HashSet<String> d = new HashSet<>();
}
