// Stand-in for the Google Mobile Ads interstitial (not served here): the app only declares fields
// of this type, so it has no members.
package com.google.android.gms.ads;

public class InterstitialAd {
}
