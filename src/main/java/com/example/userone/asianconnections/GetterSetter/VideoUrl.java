/*
 * Bean holding one video link; AllVideoAdapter derives both the played id and the thumbnail URL
 * from it.
 */
package com.example.userone.asianconnections.GetterSetter;

/**
 * One video of the All_Videos data set: a YouTube watch URL.
 */
public class VideoUrl {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
