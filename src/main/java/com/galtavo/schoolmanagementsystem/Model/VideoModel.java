/*
 * An immutable name and path, set once in the constructor; Links.findVideos fills its list with
 * these.
 */
package com.galtavo.schoolmanagementsystem.Model;

public class VideoModel {
    private String name;
    private String path;

    public VideoModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
