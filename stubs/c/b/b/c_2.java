// Stand-in for PRDownloader's DefaultExecutorSupplier: the executor for downloads (b) and the one
// for immediate requests (c).
package c.b.b;

public class c_2 {
    public final a_2 b = new a_2(3);
    public final a_2 c = new a_2(1);
}
