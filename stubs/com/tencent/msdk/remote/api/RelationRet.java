// Stand-in for Tencent MSDK, a sign-in service: a relation result, which the project ignores.
package com.tencent.msdk.remote.api;

public class RelationRet {
}
