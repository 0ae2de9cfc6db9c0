// Stand-in for Facebook Audience Network's NativeAdListener: AdListener plus media downloaded.
package com.facebook.ads;

/** Native ad events. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
