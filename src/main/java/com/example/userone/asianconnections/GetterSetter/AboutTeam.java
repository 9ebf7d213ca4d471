/*
 * Plain bean filled from one JSON object by AboutTeamFragment's listener and passed in a list to
 * AboutTeamAdapter.
 */
package com.example.userone.asianconnections.GetterSetter;

/**
 * One member of the About_team data set; image_path holds the full photo URL.
 */
public class AboutTeam {
    private String name;
    private String designation;
    /**
     * Named after the JSON key it is copied from, so the accessors carry the underscore too.
     */
    private String image_path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
