package com.obtador.recordingmaster.beans;

/**
 * A place that has live channels.
 */
public class PlaceBean {
    private String id;
    private String name;

    @Override
    public String toString() {
        return id + " " + name;
    }
}
