package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vivo ad SDK's native ad loader (ad service). A load answers its listener on the
 * main thread with the ads handed to it for its position id, or with onNoAD when the SDK was not
 * initialised or no ads were handed to it. Only a test's own call hands it ads.
 */
public class VivoNativeAd {

    private static final Map<String, List<NativeResponse>> HANDED_ADS = new HashMap<String, List<NativeResponse>>();

    private final String posId;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Hands the ads (null or empty too) that the next loads for posId answer onADLoaded with. */
    public static void handAds(String posId, List<NativeResponse> ads) {
        HANDED_ADS.put(posId, ads);
    }

    /** Takes back every ad handed, so that loads answer onNoAD again. */
    public static void takeBackAds() {
        HANDED_ADS.clear();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (VivoAdManager.getInstance().getAppId() == null) {
                    listener.onNoAD(new AdError("ad SDK not initialised"));
                } else if (!HANDED_ADS.containsKey(posId)) {
                    listener.onNoAD(new AdError("no ad for " + posId));
                } else {
                    listener.onADLoaded(HANDED_ADS.get(posId));
                }
            }
        });
    }
}
