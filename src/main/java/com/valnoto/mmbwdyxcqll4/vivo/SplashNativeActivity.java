/*
 * Shows a native vivo ad as a splash screen before opening the game's AppActivity. On Android 6.0
 * and up it first checks the phone-state and storage permissions and requests any that are
 * missing; the ad loads only once all are granted, and a denial goes straight on to the main
 * screen. The SDK reports back through onADLoaded or onNoAD. The first returned ad is drawn as
 * either a full image or an app-download card, and a ten-second countdown starts. The end of the
 * countdown, the close button, an empty result or a load failure each lead to goToMainActivity.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

/**
 * Acts as its own NativeAdListener, so the loader reports results straight to this activity.
 */
public class SplashNativeActivity extends Activity implements NativeAdListener {
    private static final String LOG_TAG = SplashNativeActivity.class.getSimpleName();

    protected Context mContext;
    protected Activity mActivity;
    protected AQuery mAQuery;

    private TextView mTimeTextView;


    private ViewGroup mAppDownloadAdView;
    private ViewGroup mWebSiteAdView;

    /**
     * Static handle used by the countdown and goToMainActivity to finish the screen; each onCreate
     * overwrites it.
     */
    private static SplashNativeActivity instance = null;

    /**
     * First ad from the last load. It stays null until onADLoaded, so showAD and onClickBg do
     * nothing before then.
     */
    private NativeResponse adItem;

    /**
     * Created once on first fetch and reused if fetchNativeSplashAD runs again.
     */
    private VivoNativeAd mVivoNativeAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
        mActivity = this;
        instance = this;
        setContentView(R.layout.activity_native_splash);

        mAppDownloadAdView = findViewById(R.id.app_layout);
        mWebSiteAdView = findViewById(R.id.adwebViewContainer);
        // The web container starts hidden, so only ad type 1 reveals it.
        mWebSiteAdView.setVisibility(View.GONE);
        mTimeTextView = findViewById(R.id.timeTv);

        mAQuery = new AQuery(this);

        // Runtime permissions exist only from API 23; below that the ad loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0動態獲取權限
            checkAndRequestPermission();
        } else {
            // SDK < Android 6.0，直接請求廣告資訊
            fetchNativeSplashAD();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // 检查SDK所需的危险权限
        List<String> lackedPermission = new ArrayList<String>();
        // Only permissions not yet granted are collected, so the request asks just for what is
        // missing.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {  // 权限都已经有了
            fetchNativeSplashAD();
        } else {  // 请求所需的危险权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code matched in onRequestPermissionsResult, and the ad waits for
            // that callback.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * 是否所有权限都已授予
     *
     * @param grantResults
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty array has no denial, so it returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied permission, sends the user on without an ad.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            // 权限都申请到了,那么就请求广告数据
            fetchNativeSplashAD();
        } else {
            // 缺少权限，直接跳转主界面
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            goToMainActivity();
        }
    }



    private void fetchNativeSplashAD() {
        if (mVivoNativeAd == null) {
            mVivoNativeAd = new VivoNativeAd(mActivity, AdIDs.SPLASH_POS_ID, this);
        }
        // The result arrives later through onADLoaded or onNoAD.
        mVivoNativeAd.loadAd();
    }

    private void showAD() {
        if (adItem != null) {
            DebugUtil.e(LOG_TAG, "展示原生广告: AdType=" + adItem.getAdType() + ", Desc=" + adItem.getDesc());
            // 1: 网页类广告
            if (adItem.getAdType() == 1) {
                mWebSiteAdView.setVisibility(View.VISIBLE);
                mAppDownloadAdView.setVisibility(View.GONE);

                // 广告图
                ImageView largeImage = new ImageView(this);
                largeImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                largeImage.setBackgroundResource(R.drawable.native_bg_splash_feed_ad_container);
                largeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                mWebSiteAdView.addView(largeImage);
                // The two booleans turn AQuery's memory cache off and its file cache on for the
                // image download.
                mAQuery.id(largeImage).image(adItem.getImgUrl(), false, true);
                        
                // Exposure is reported once the views are filled, passing the container the user
                // sees.
                adItem.onExposured(mWebSiteAdView);
                        
                // Taps on the image container and on the outer ad container are both forwarded as
                // ad clicks.
                mAQuery.id(R.id.adwebViewContainer).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });
                        
                mAQuery.id(R.id.web_ad_logo).image(adItem.getAdLogo());
                mAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });
                timeDown(mTimeTextView);
            // 2: 应用下载类广告
            } else if (adItem.getAdType() == 2) {
                mAppDownloadAdView.setVisibility(View.VISIBLE);
                mWebSiteAdView.setVisibility(View.GONE);
                // Without a large image, the ad's own icon, title and description are shown; with
                // one, the app's icon and name stand in their place.
                if (TextUtils.isEmpty(adItem.getImgUrl())) {
                    mAQuery.id(R.id.app_icon_view).image(adItem.getIconUrl(), false, true).getView().setVisibility(View.VISIBLE);
                    mAQuery.id(R.id.app_title_view).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
                    mAQuery.id(R.id.app_desc_view).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
                } else {
                    mAQuery.id(R.id.app_icon_view).image(R.drawable.icon);
                    mAQuery.id(R.id.app_title_view).text(R.string.app_name);
                    // 有广告图时只显示应用图标和名称，不显示描述
                    mAQuery.id(R.id.app_desc_view).getView().setVisibility(View.GONE);

                }
                adItem.onExposured(mAppDownloadAdView);

                // Status 0 gets the install image, and 1 and every other status get the detail
                // button image.
                switch (adItem.getAPPStatus()) {
                    case 0:
                        mAQuery.id(R.id.install_btn).image(R.mipmap.install_bn_normal_bg_img);
                        break;
                    case 1:
                        mAQuery.id(R.id.install_btn).image(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal);
                        break;
                    default:
                        mAQuery.id(R.id.install_btn).image(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal);
                        break;
                }


                mAQuery.id(R.id.app_ad_logo).image(adItem.getAdLogo());
                // Taps on the card, the outer container and the install button all count as ad
                // clicks.
                mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });

                mAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });

                mAQuery.id(R.id.install_btn).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });

                timeDown(mTimeTextView);
            }
        
            // Close leaves at once, while the countdown keeps running until onDestroy cancels it.
            mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                    goToMainActivity();
                }
            });
        }

    }
    
    /**
     * Forwards a background tap as an ad click, but only once an ad is stored.
     */
    public void onClickBg(View v) {

        if (adItem != null) {
            adItem.onClicked(v);
        }
    }

    /**
     * Kept so onDestroy can cancel it; each timeDown call replaces it.
     */
    private CountDownTimer timer;

    private void timeDown(final TextView adTimeTextView) {
        // Ten seconds with a 10 ms tick. The label shows whole seconds rounded up: 9,400 ms left
        // gives 9400/1000+1 = 10, and 400 ms gives 1.
        timer = new CountDownTimer(10 * 1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {

                adTimeTextView.setText(String.valueOf(millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // Leaves through the static instance, which is this activity unless a newer one
                // has replaced it.
                instance.goToMainActivity();
                adTimeTextView.setClickable(true);
            }
        };
        timer.start();
    }

    private void goToMainActivity() {
        Intent mainIntent = new Intent(SplashNativeActivity.this, AppActivity.class);
        startActivity(mainIntent);
        // Finishing removes the splash, so Back from the main screen does not return here.
        instance.finish();
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        // Only the first ad is used, and a null or empty list skips the splash.
        if (list != null && list.size() > 0) {
            adItem = list.get(0);
            showAD();
            DebugUtil.e(LOG_TAG, "原生广告加载成功");
        } else {
            goToMainActivity();
            DebugUtil.e(LOG_TAG, "返回广告列表为空");
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        DebugUtil.e(LOG_TAG, "onNoAD:" + adError);
        // A load failure also skips the splash.
        goToMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no countdown started. Cancelling it stops onFinish from launching
        // the main screen again after this one has gone.
        if (null != timer) {
            timer.cancel();
        }
    }
}
