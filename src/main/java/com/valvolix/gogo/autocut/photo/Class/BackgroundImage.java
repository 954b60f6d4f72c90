package com.valvolix.gogo.autocut.photo.Class;

import java.io.Serializable;

// One image of a background category; Serializable so it can ride in an Intent
public class BackgroundImage implements Serializable {
    String url;
    String thumbnail;

    public BackgroundImage(String url, String thumbnail) {
        this.url = url;
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
