/*
 * One shared, mutable record that hands the channel to play, and the list it came from, between
 * screens. PlayActivity reads it in play() and overwrites it in playNeighbour before playing
 * again, so every reader sees the latest channel. Nothing is synchronized.
 */
package com.obtador.recordingmaster.beans;

import java.util.List;

/**
 * The channel that the live radio player plays, and the list it was picked from.
 */
public class PlayBean {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final PlayBean INSTANCE = new PlayBean();
    private String name;
    private String subname;
    private String channelId;
    private String img;
    private String url;
    private int timing;
    /**
     * This may be null; playNeighbour does nothing when it is null or empty.
     */
    private List<LiveChannelBean> channels;

    public static PlayBean getInstance() {
        return INSTANCE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    public List<LiveChannelBean> getChannels() {
        return channels;
    }

    public void setChannels(List<LiveChannelBean> channels) {
        this.channels = channels;
    }
}
