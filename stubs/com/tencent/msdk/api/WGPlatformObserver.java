// Stand-in for Tencent MSDK, a sign-in service: the observer that WGPlatform reports results to.
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
    void OnLoginNotify(LoginRet loginRet);

    void OnRelationNotify(RelationRet relationRet);

    void OnWakeupNotify(WakeupRet wakeupRet);

    String OnCrashExtMessageNotify();
}
