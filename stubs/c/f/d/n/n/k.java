// Stand-in for Firebase's database path: '/'-joined child names.
package c.f.d.n.n;

public class k {
    /** The root path. */
    public static final k b = new k("");

    public final String path;

    public k(String path) {
        this.path = path;
    }

    public k child(String name) {
        return new k(path.isEmpty() ? name : path + "/" + name);
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public String toString() {
        return path;
    }
}
