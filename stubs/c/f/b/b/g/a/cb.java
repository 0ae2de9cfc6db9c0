// Stand-in for the Google Mobile Ads SDK's mediation adapter creator; it creates nothing.
package c.f.b.b.g.a;

/** Handed to the loader builders; unused. */
public class cb {
}
