package com.valvolix.gogo.autocut.photo.Class;

// One sticker pack of the sticker feed
public class AppItem {
    // The pack's zip
    String path;
    String thumbUrl;
    // The pack's name, also the name of its folder under AppPaths.root
    String name;
    // The banner shown in the download dialog
    String previewUrl;

    public AppItem(String path, String thumbUrl, String name, String previewUrl) {
        this.path = path;
        this.thumbUrl = thumbUrl;
        this.name = name;
        this.previewUrl = previewUrl;
    }

    public String getPath() {
        return path;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
