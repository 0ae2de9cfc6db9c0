// Stand-in for Firebase's DataSnapshot: the value read at a path.
package c.f.d.n;

public class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
