// Stand-in for the Mobile Ads SDK's internal future callback: zza on failure, zzb on success.
package com.google.android.gms.internal.ads;

public interface Zw {
    void zza(Throwable throwable);

    void zzb(Object value);
}
