/*
 * Plain holder for the six strings of the channel config. Each field starts null, and its getter
 * returns null until its setter has run. Nothing here parses or checks the values.
 */
package com.cocos.game;

/**
 * The channel config read from assets/channelsy.txt.
 */
public class ChannelModel {
    private String channel;
    private String appid;
    /**
     * In the tests this value is the reward-ad unit that is loaded at start, logged as "loaded
     * test_appadid".
     */
    private String appadid;
    /**
     * In the tests, reyunid and reyunchannel become Tracking's app key and channel id.
     */
    private String reyunid;
    private String reyunchannel;
    private String platflag;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppadid() {
        return appadid;
    }

    public void setAppadid(String appadid) {
        this.appadid = appadid;
    }

    public String getReyunid() {
        return reyunid;
    }

    public void setReyunid(String reyunid) {
        this.reyunid = reyunid;
    }

    public String getReyunchannel() {
        return reyunchannel;
    }

    public void setReyunchannel(String reyunchannel) {
        this.reyunchannel = reyunchannel;
    }

    public String getPlatflag() {
        return platflag;
    }

    public void setPlatflag(String platflag) {
        this.platflag = platflag;
    }
}
