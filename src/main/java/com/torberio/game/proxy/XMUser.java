/*
 * An immutable record: the constructor fixes the five strings, and they are only read afterwards.
 * None is checked, so any of them may be null or empty.
 */
package com.torberio.game.proxy;

/**
 * The logged-in user that the game receives in XMUserListener.onLoginSuccess.
 */
public class XMUser {

    private final String userID;
    private final String channelID;
    private final String token;
    private final String userName;
    private final String productCode;

    /**
     * All five parameters are Strings, so arguments in the wrong order still compile; the order is
     * user ID, channel, token, user name, product code.
     */
    public XMUser(String userID, String channelID, String token, String userName, String productCode) {
        this.userID = userID;
        this.channelID = channelID;
        this.token = token;
        this.userName = userName;
        this.productCode = productCode;
    }

    public String getUserID() {
        return userID;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getProductCode() {
        return productCode;
    }
}
