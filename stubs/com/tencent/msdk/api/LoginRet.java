// Stand-in for Tencent MSDK, a sign-in service: one login result.
package com.tencent.msdk.api;

import java.util.Vector;

public class LoginRet {
    public int platform;
    public int flag;
    public String desc;
    public String open_id;
    public String pf;
    public String pf_key;
    public Vector<TokenRet> token = new Vector<TokenRet>();
}
