// Stand-in for the Google Mobile Ads SDK's mediation adapter base; its name is what the stand-in
// ad view reports as the adapter that served an ad.
package com.google.ads.mediation;

/** Base of a mediation adapter. */
public abstract class AbstractAdViewAdapter {
}
