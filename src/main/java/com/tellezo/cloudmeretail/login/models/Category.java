package com.tellezo.cloudmeretail.login.models;

/**
 * A menu tile: its name and its image (an R.drawable id, or 0 for none).
 */
public class Category {
    private String name;
    /**
     * Passed straight to setImageResource, so 0 leaves the tile without an image.
     */
    private int imageId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
