package com.obtador.recordingmaster.beans;

/**
 * One stream of a live channel.
 */
public class StreamsBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
