// Stand-in for Firebase's DatabaseException.
package c.f.d.n;

public class d_2 extends RuntimeException {

    public d_2(String message) {
        super(message);
    }
}
