package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for one native ad that the vivo ad SDK hands back (ad service). It keeps the view its
 * exposure and its last click were reported with; nothing is sent.
 */
public class NativeResponse {

    private final int adType;
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String imgUrl;
    private final Bitmap adLogo;
    private final int appStatus;

    private View exposedView;
    private View clickedView;

    public NativeResponse(int adType, String title, String desc, String iconUrl, String imgUrl,
            Bitmap adLogo, int appStatus) {
        this.adType = adType;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
        this.adLogo = adLogo;
        this.appStatus = appStatus;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public void onExposured(View view) {
        exposedView = view;
    }

    public void onClicked(View view) {
        clickedView = view;
    }

    public View getExposedView() {
        return exposedView;
    }

    public View getClickedView() {
        return clickedView;
    }
}
