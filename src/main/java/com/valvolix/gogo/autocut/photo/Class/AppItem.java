package com.valvolix.gogo.autocut.photo.Class;

// One sticker pack of the sticker feed
public class AppItem {
    String zipUrl;
    String thumbUrl;
    // The pack's name, also the name of its folder under AppPaths.root
    String name;
    // The banner shown in the download dialog
    String previewUrl;

    public AppItem(String zipUrl, String thumbUrl, String name, String previewUrl) {
        this.zipUrl = zipUrl;
        this.thumbUrl = thumbUrl;
        this.name = name;
        this.previewUrl = previewUrl;
    }

    public String getZipUrl() {
        return zipUrl;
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
