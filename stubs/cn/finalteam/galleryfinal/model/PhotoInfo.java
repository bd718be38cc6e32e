// Stand-in for GalleryFinal's picked photo (cn.finalteam.galleryfinal.model), which no Maven
// registry serves: the path of one picked image.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
