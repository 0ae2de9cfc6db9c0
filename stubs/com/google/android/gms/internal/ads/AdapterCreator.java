// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the mediation adapter creator; it creates nothing.
package com.google.android.gms.internal.ads;

/** Handed to the loader builders; unused. */
public class AdapterCreator {
}
