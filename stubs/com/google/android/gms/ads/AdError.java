// Stand-in for the rewarded-ads SDK, which no registry serves: no network, no real ads.
package com.google.android.gms.ads;

public class AdError {
}
