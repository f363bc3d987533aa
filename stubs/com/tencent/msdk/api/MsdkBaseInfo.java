// Stand-in for Tencent MSDK, a sign-in service: the settings handed to WGPlatform.Initialized.
package com.tencent.msdk.api;

public class MsdkBaseInfo {
    public String qqAppId;
    public String offerId;
    public String qqAppKey;
    public String wxAppId;
    public String msdkKey;
}
