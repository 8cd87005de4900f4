// Stands in for the host's image plug-in's image: an OpenCV matrix.
package com.solrevex.extension.image_processing.ioobject.image;

import com.solrevex.operator.IOObject;
import org.opencv.core.Mat;

public class ImageIOObject implements IOObject {
    private final Mat mat;

    public ImageIOObject(Mat mat) {
        this.mat = mat;
    }

    public Mat getMat() {
        return mat;
    }
}
