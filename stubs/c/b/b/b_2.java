// Stand-in for PRDownloader's Core: holds the executor supplier (b).
package c.b.b;

public class b_2 {
    private static b_2 instance;

    public final Object b = new c_2();

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
