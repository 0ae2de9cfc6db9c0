// Stand-in for Firebase's ValueEventListener.
package c.f.d.n;

public interface j {

    /** The read failed. */
    void a(c_2 error);

    /** The value arrived. */
    void b(b_2 snapshot);
}
