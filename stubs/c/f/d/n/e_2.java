// Stand-in for Firebase's DatabaseReference: a path in a repository whose value listeners get
// the value read once.
package c.f.d.n;

import c.f.d.n.n.k;
import c.f.d.n.n.w;

public class e_2 {
    public final w repo;
    public final k path;

    public e_2(w repo, k path) {
        this.repo = repo;
        this.path = path;
    }

    /** The reference to a child of this path. */
    public e_2 b(String child) {
        return new e_2(repo, path.child(child));
    }

    /** Adds a value listener: it hears the value at this path, or the error. */
    public j a(j listener) {
        repo.read(path, listener);
        return listener;
    }
}
