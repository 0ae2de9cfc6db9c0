// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the holder of the shared client factory (INSTANCE.clientFactory).
package com.google.android.gms.internal.ads;

/** The shared instance and its client factory. */
public class ClientFactoryHolder {
    public static final ClientFactoryHolder INSTANCE = new ClientFactoryHolder();

    public final ClientFactory clientFactory = new ClientFactory();

    private ClientFactoryHolder() {
    }
}
