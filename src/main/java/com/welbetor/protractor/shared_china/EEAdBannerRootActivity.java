/*
 * Requests and shows one GDT banner in a container view, on top of the root activity's privacy
 * consent dialog. A load is tried on every resume and again as soon as the user accepts privacy
 * through privacyDone, so the first banner does not wait for the next resume. loadAd applies its
 * gates in order: the cancel hook, child mode, consent, then an existing bannerView. loadBannerAd
 * then starts the SDK with loadAd as callback, or builds the banner and asks for an ad;
 * onADReceive passes it to showAdBanner. Call initRootViews before any of these, since they write
 * into adContainerView.
 */
package com.welbetor.protractor.shared_china;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.welbetor.protractor.R;
import com.welbetor.protractor.shared.EEUtil;
import com.welbetor.protractor.shared.config.EEConfig;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class EEAdBannerRootActivity extends EERootActivity {

    private FrameLayout adContainerView;
    /**
     * Holds a pending or shown banner; any non-null value makes loadAd skip.
     */
    private UnifiedBannerView bannerView;
    /**
     * True only between showAdBanner adding the view and removeAdBannerView clearing it.
     */
    private boolean isAdShowing = false;

    public void initRootViews(){
        adContainerView = findViewById(R.id.ad_view_container);
    }

    /**
     * Called by the root's accept button right after consent is stored, so the first banner is
     * requested without waiting for a resume.
     */
    @Override
    public void privacyDone() {
        super.privacyDone();
        loadAd();
    }

    public void loadAd() {
        if(prefersAdRequestCancel()) {
            Log.v(">>>> ","横幅广告被取消!");
            return;
        }
        if(EEConfig.shared().isChildMode) {
            Log.v(">>>> ","青少年模式，跳过横幅广告!");
            return;
        }
        if(!EEConfig.shared().isPrivacyDone) {
            Log.v(">>>> ","未同意隐私协议，跳过横幅广告!");
            return;
        }
        // Also true while an earlier request has not answered yet, which prevents duplicate
        // requests.
        if (bannerView!=null) {
            Log.v(">>>> ","已有有效的横幅广告");
            return;
        }

        loadBannerAd();
    }

    public void loadBannerAd(){
        // When the SDK is not running, start it and return; loadAd is passed as the callback so
        // all gates are checked again afterwards.
        if(!EEConfig.shared().isGDTAdSdkStarted) {
            Log.v(">>>> ", "GDTAdSdk 未完成初始化，跳过横幅广告!");
            EEConfig.shared().initializeGDTAdSdk(getApplicationContext(), new EEConfig.GDTSDKConfigCallBack() {
                @Override
                public void callback() {
                    loadAd();
                }
            });
            return;
        }

        Log.v(">>>> ","准备请求横幅广告");
        bannerView = new UnifiedBannerView(this, EEConfig.shared().GDTBannerID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.v(">>>> ","横幅广告加载失败: "+adError.getErrorMsg());
                // A failed request is let go, so the next loadAd asks again. A shown banner stays.
                if (!isAdShowing) removeAdBannerView();
            }

            @Override
            public void onADReceive() {
                Log.v(">>>> ","横幅广告加载成功");
                showAdBanner();
            }

            @Override
            public void onADExposure() {
                Log.v(">>>> ","横幅广告显示");
            }

            @Override
            public void onADClosed() {
                Log.v(">>>> ","横幅广告关闭");
            }

            @Override
            public void onADClicked() {
                Log.v(">>>> ","横幅广告被点击");
            }

            @Override
            public void onADLeftApplication() {
                Log.v(">>>> ","横幅广告被点击离开应用");
            }
        });
        // Starts the request only; onADReceive or onNoAD reports the result later.
        bannerView.loadAD();
    }

    public void showAdBanner(){

        // Checked again at arrival time, because child mode may have been turned on after the
        // request was sent.
        if(EEConfig.shared().isChildMode) {
            Log.v(">>>> ","青少年模式，取消显示横幅广告!");
            return;
        }

        if(isAdShowing) {
            Log.v(">>>> ","横幅广告正在显示，无需显示操作!");
            return;
        }

        isAdShowing = true;

        adContainerView.removeAllViews(); //Clear all ad views firstly
        // Centred slot of 320 by 50 before conversion by dip2px.
        FrameLayout.LayoutParams adBannerLayout = new FrameLayout.LayoutParams(EEUtil.dip2px(this,320),EEUtil.dip2px(this,50), Gravity.CENTER);
        adContainerView.addView(bannerView,adBannerLayout);
    }

    public void removeAdBannerView() {
        // A call with no banner is a no-op.
        if(bannerView!=null) {
            adContainerView.removeAllViews();
            bannerView.destroy();
            bannerView = null;
            isAdShowing = false;
            Log.v(">>>> ","横幅广告被移除!");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner already on screen is removed when the activity resumes in child mode.
        if(EEConfig.shared().isChildMode) {
            Log.v(">>>> ","青少年模式，移除横幅广告");
            removeAdBannerView();
            return;
        }
        loadAd();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are not reset here, since the activity is being destroyed.
        if(bannerView!=null) {
            bannerView.destroy();
        }
    }

    /**
     * Returning true from an override cancels all banner loads for that subclass.
     */
    public boolean prefersAdRequestCancel() {
        return false;
    }

}
