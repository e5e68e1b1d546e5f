// Stand-in for the Google Mobile Ads SDK (the version whose API the app calls is not served): no ads are loaded or shown.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
