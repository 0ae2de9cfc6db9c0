// Stand-in for the Google Mobile Ads SDK's client factory (vk2.a.c).
package c.f.b.b.g.a;

/** Handed to the loader builders; unused. */
public class kk2 {
}
