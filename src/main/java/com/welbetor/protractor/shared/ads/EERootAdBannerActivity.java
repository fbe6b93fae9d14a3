/*
 * Runs the same banner flow as the shared banner activity, built on EERootActivity so that
 * agreeing in its consent dialog starts a banner request at once. loadAd checks the subclass hook,
 * child mode and consent. loadBannerAd starts the ad SDK first if needed and retries through
 * loadAd, and the listener's onADReceive hands the view to showAdBanner. bannerView and
 * isAdShowing carry the state between callbacks, and initRootViews must set the container before a
 * banner is shown or removed.
 */
package com.welbetor.protractor.shared.ads;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.welbetor.protractor.R;
import com.welbetor.protractor.shared.EERootActivity;
import com.welbetor.protractor.shared.EEUtil;
import com.welbetor.protractor.shared.config.EEConfig;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class EERootAdBannerActivity extends EERootActivity {

    private FrameLayout adContainerView;
    private UnifiedBannerView bannerView;
    private boolean isAdShowing = false;

    public void initRootViews() {
        adContainerView = findViewById(R.id.ad_view_container);
    }

    @Override
    public void privacyDone() {
        super.privacyDone();
        // The consent flag is already saved when this runs, so loadAd passes the privacy check; on
        // first launch, the earlier loadAd from onResume returned at that check.
        loadAd();
    }

    public void loadAd() {
        if (prefersAdRequestCancel()) {
            Log.v(">>>> ", "横幅广告被取消!");
            return;
        }

        if (EEConfig.shared().isChildMode) {
            Log.v(">>>> ", "青少年模式，跳过横幅广告!");
            return;
        }

        if(!EEConfig.shared().isPrivacyDone){
            Log.v(">>>> ", "未同意隐私协议，跳过横幅广告!");
            return;
        }

        // bannerView is assigned before the load finishes, so a pending request blocks a new one.
        // onNoAD or removeAdBannerView clears it.
        if (bannerView != null) {
            Log.v(">>>> ", "已有有效的横幅广告");
        } else {
            loadBannerAd();
        }
    }

    public void loadBannerAd() {
        if (!EEConfig.shared().isGDTAdSdkStarted) {
            Log.v(">>>> ", "GDTAdSdk 未完成初始化，跳过横幅广告!");
            // If a start was already requested, initializeGDTAdSdk returns at once and this loadAd
            // is not queued; otherwise loadAd runs again once the start succeeds.
            EEConfig.shared().initializeGDTAdSdk(getApplicationContext(), this::loadAd);
            return;
        }

        Log.v(">>>> ", "准备请求横幅广告");

        bannerView = new UnifiedBannerView(this, EEConfig.shared().GDTBannerID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.v(">>>> ", "横幅广告加载失败: " + adError.getErrorMsg());
                // A failed request is let go, so the next loadAd asks again. A shown banner stays.
                if (!isAdShowing) removeAdBannerView();
            }

            @Override
            public void onADReceive() {
                Log.v(">>>> ", "横幅广告加载成功");
                showAdBanner();
            }

            @Override
            public void onADExposure() {
                Log.v(">>>> ", "横幅广告显示");
            }

            @Override
            public void onADClosed() {
                Log.v(">>>> ", "横幅广告关闭");
            }

            @Override
            public void onADClicked() {
                Log.v(">>>> ", "横幅广告被点击");
            }

            @Override
            public void onADLeftApplication() {
                Log.v(">>>> ", "横幅广告被点击离开应用");
            }
        });
        bannerView.loadAD();
    }

    public void showAdBanner() {
        if (EEConfig.shared().isChildMode) {
            Log.v(">>>> ", "青少年模式，取消显示横幅广告!");
            return;
        }

        if (isAdShowing) {
            Log.v(">>>> ", "横幅广告正在显示，无需显示操作!");
            return;
        }

        isAdShowing = true;

        // Clears any earlier child so the container holds only this banner.
        adContainerView.removeAllViews();

        // 设置 LayoutParams
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                EEUtil.dip2px(this, 320), EEUtil.dip2px(this, 50), Gravity.CENTER);

        // 将 BannerView 添加到 adContainerView
        adContainerView.addView(bannerView, params);
    }

    /**
     * Does nothing when bannerView is null, so repeated calls leave the state unchanged; resetting
     * isAdShowing lets the next onADReceive show a banner again.
     */
    public void removeAdBannerView() {
        if (bannerView != null) {
            adContainerView.removeAllViews();
            bannerView.destroy();
            bannerView = null;
            isAdShowing = false;

            Log.v(">>>> ", "横幅广告被移除!");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Child mode is checked again on every resume, so a switch made on another screen removes
        // the banner here; otherwise loadAd requests one if none exists.
        if (EEConfig.shared().isChildMode) {
            Log.v(">>>> ", "青少年模式，移除横幅广告");
            removeAdBannerView();
        } else {
            loadAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * Hook checked first in loadAd; a subclass that returns true makes loadAd return before any
     * request, though onResume still calls it.
     */
    public boolean prefersAdRequestCancel() {
        return false;
    }

    /**
     * Subclasses that are the app's root screen return true.
     */
    public boolean getIsRootViewController() {
        return false;
    }
}
