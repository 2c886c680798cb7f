/*
 * Holds one live channel's id, names, image and streams, and gives them out through getters only.
 */
package com.obtador.recordingmaster.beans;

import java.util.List;

/**
 * A live radio channel with its streams.
 */
public class LiveChannelBean {
    private String id;
    private String name;
    private String liveSectionName;
    private String img;
    /**
     * This may be null or empty; PlayActivity checks both before it plays the first stream's URL.
     */
    private List<StreamsBean> streams;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLiveSectionName() {
        return liveSectionName;
    }

    public String getImg() {
        return img;
    }

    public List<StreamsBean> getStreams() {
        return streams;
    }
}
