// Stand-in for Tencent MSDK, a sign-in service: the token types of a login result.
package com.tencent.msdk.consts;

public class TokenType {
    public static final int eToken_QQ_Access = 1;
    public static final int eToken_WX_Access = 3;
}
