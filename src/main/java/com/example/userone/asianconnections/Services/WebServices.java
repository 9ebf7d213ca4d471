/*
 * Holds constant REST endpoint URLs; all four call the same rest.php script and differ only in the
 * response value requested.
 */
package com.example.userone.asianconnections.Services;

public class WebServices
{
    public static final String aboutTeam = "http://webapp.example/rest.php?response=About_team";
    public static final String albumItem = "http://webapp.example/rest.php?response=All_Albums";
    public static final String video = "http://webapp.example/rest.php?response=All_Videos";
    public static final String Event = "http://webapp.example/rest.php?response=All_Events";
}
