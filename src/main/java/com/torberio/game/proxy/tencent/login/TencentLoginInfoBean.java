/*
 * A mutable holder filled through setters; getToken returns null until setTokenCollection has seen
 * an access token.
 */
package com.torberio.game.proxy.tencent.login;

import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.consts.TokenType;

import java.util.Vector;

/**
 * The data of a successful QQ or WeChat login.
 */
public class TencentLoginInfoBean {

	private String openId;
	private String pf;
	private String pfKey;
	private String token;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setPf(String pf) {
		this.pf = pf;
	}

	public void setPfKey(String pfKey) {
		this.pfKey = pfKey;
	}

	/**
	 * Keeps the QQ or WeChat access token of the collection.
	 */
	public void setTokenCollection(Vector<TokenRet> tokens) {
		// Keeps the last QQ or WeChat access token and skips other types. With no match, including
		// an empty vector, the previous token stays; a null vector throws NullPointerException.
		for (TokenRet tokenRet : tokens) {
			if (tokenRet.type == TokenType.eToken_QQ_Access
					|| tokenRet.type == TokenType.eToken_WX_Access) {
				token = tokenRet.value;
			}
		}
	}

	public String getToken() {
		return token;
	}
}
