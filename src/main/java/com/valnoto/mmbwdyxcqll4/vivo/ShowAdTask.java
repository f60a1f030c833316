/*
 * Started by MyApplication on a new thread, it asks the server once, stores the result in
 * AdIDs.isShowAd and logs it.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

import com.gamesdk.common.utils.DebugUtil;

class ShowAdTask implements Runnable {
    
    private final MyApplication owner;
    
    ShowAdTask (final MyApplication owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        AdIDs.isShowAd = owner.getShowAdToServer();
        
        DebugUtil.e(MyApplication.TAG, "初始化广告控制：" + AdIDs.isShowAd);
    }
    
}
