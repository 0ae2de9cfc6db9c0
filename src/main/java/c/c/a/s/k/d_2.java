/*
 * An abstract base with one nested subclass that holds a single volatile flag.
 */
package c.c.a.s.k;

/**
 * Verifies the state of a pooled object; b_2 records whether the object sits in a pool.
 */
public abstract class d_2 {

  /**
   * Volatile makes a write from one thread visible to reads on any other.
   */
  public static final class b_2 extends d_2 {
    /**
     * True while the object is released to its pool.
     */
    public volatile boolean a;
  }
}
