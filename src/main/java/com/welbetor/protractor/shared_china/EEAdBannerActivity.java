/*
 * Shows one banner ad from the GDT SDK in the layout's ad container, for activities that extend
 * this class. initRootViews must run after the content view is set and before any show or remove,
 * because both use adContainerView. Each resume calls loadAd, which checks the cancel hook, child
 * mode, privacy consent and any existing banner. If all pass, loadBannerAd either starts SDK setup
 * with loadAd as the retry callback, or builds a banner whose receive callback adds it to the
 * container. bannerView and isAdShowing track a single banner until removeAdBannerView clears
 * both.
 */
package com.welbetor.protractor.shared_china;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.protractor.R;
import com.welbetor.protractor.shared.EEUtil;
import com.welbetor.protractor.shared.config.EEConfig;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class EEAdBannerActivity extends AppCompatActivity {

    private FrameLayout adContainerView;
    /**
     * Non-null from the moment a request is built until removeAdBannerView, whether or not an ad
     * has arrived yet.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set only by showAdBanner and cleared only by removeAdBannerView, so the same view is never
     * added twice.
     */
    private boolean isAdShowing = false;

    public void initRootViews(){
        adContainerView = findViewById(R.id.ad_view_container);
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
        // A request still in flight also counts here, so resuming while it loads does not start a
        // second one.
        if (bannerView!=null) {
            Log.v(">>>> ","已有有效的横幅广告");
            return;
        }

        loadBannerAd();
    }

    public void loadBannerAd(){
        // No banner is built before the SDK has started; the callback re-runs loadAd so every gate
        // is checked again when it fires.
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
        // loadAD only starts the request; its result comes back later through onReceive or onNoAD.
        bannerView.loadAD();
    }

    public void showAdBanner(){

        // Child mode can turn on between the request and its arrival; the banner is then kept but
        // not shown, and the set bannerView still blocks new requests.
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
        // Fixed 320 by 50 slot, converted through dip2px and centred in the container.
        FrameLayout.LayoutParams adBannerLayout = new FrameLayout.LayoutParams(EEUtil.dip2px(this,320),EEUtil.dip2px(this,50), Gravity.CENTER);
        adContainerView.addView(bannerView,adBannerLayout);
    }

    public void removeAdBannerView() {
        // With no banner this does nothing, so repeated calls are harmless.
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
        // Child mode switched on while paused takes effect here: the banner is removed and no new
        // request is made.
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
        // Only the SDK view is released; the fields are not reset because the activity is ending.
        if(bannerView!=null) {
            bannerView.destroy();
        }
    }

    /**
     * Subclasses override this to return true, which stops every banner request before any other
     * check runs.
     */
    public boolean prefersAdRequestCancel() {
        return false;
    }

}
