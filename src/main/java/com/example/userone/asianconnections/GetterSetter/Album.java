/*
 * Holds one album's data as strings: a serial number, title, date, a folder URL and ten separate
 * image-name slots. Each slot has its own accessor rather than being kept in an array. The slots
 * line up one to one with the image1 to image10 arguments that AlbumDetailFragment reads.
 */
package com.example.userone.asianconnections.GetterSetter;

/**
 * One album of the All_Albums data set: image_path is the folder URL of its image file names.
 */
public class Album {
    /**
     * Kept as a String, unlike Event's Integer sno.
     */
    private String sno;
    private String title;
    private String dated;
    /**
     * A prefix: an image's full URL is this string followed directly by one imageN name, with no
     * separator added.
     */
    private String image_path;
    /**
     * A slot may be empty; the detail page skips empty or missing names, so an album can have
     * fewer than ten images.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    /**
     * The last slot. An album has room for ten images, matching the ten keys the detail page
     * walks.
     */
    private String image10;

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage7() {
        return image7;
    }

    public void setImage7(String image7) {
        this.image7 = image7;
    }

    public String getImage8() {
        return image8;
    }

    public void setImage8(String image8) {
        this.image8 = image8;
    }

    public String getImage9() {
        return image9;
    }

    public void setImage9(String image9) {
        this.image9 = image9;
    }

    public String getImage10() {
        return image10;
    }

    public void setImage10(String image10) {
        this.image10 = image10;
    }
}
