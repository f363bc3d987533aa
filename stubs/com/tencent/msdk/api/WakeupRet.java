// Stand-in for Tencent MSDK, a sign-in service: a wake-up result, which the project ignores.
package com.tencent.msdk.api;

public class WakeupRet {
}
