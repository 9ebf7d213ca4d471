/*
 * Bean for one event's card and detail page: its title, full image URL, post text and video URL.
 */
package com.example.userone.asianconnections.GetterSetter;

/**
 * One event of the All_Events data set; image_path holds the full image URL.
 */
public class Event {
    /**
     * An Integer, so it can stay null when never set.
     */
    private Integer sno;
    private String title;
    private String image_path;
    private String post;
    /**
     * An event without a usable video gets no visible video view on its detail page, as
     * ContentTest's second event shows.
     */
    private String video;

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
