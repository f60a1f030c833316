package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native-ad callback (ad service).
 */
public interface NativeAdListener {

    void onADLoaded(List<NativeResponse> list);

    void onNoAD(AdError adError);
}
