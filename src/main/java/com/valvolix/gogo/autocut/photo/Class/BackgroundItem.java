package com.valvolix.gogo.autocut.photo.Class;

import java.util.ArrayList;

// A background category of the background feed with its images
public class BackgroundItem {
    String name;
    ArrayList<BackgroundImage> images;

    public BackgroundItem(String name, ArrayList<BackgroundImage> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public ArrayList<BackgroundImage> getImages() {
        return images;
    }
}
