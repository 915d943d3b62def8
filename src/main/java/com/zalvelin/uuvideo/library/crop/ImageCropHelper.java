package com.zalvelin.uuvideo.library.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soundcloud.android.crop.Crop;

/**
 * Picks and crops an image through android-crop: the pick returns with request code 9162
 * (Crop.REQUEST_PICK), the crop with 6709 (Crop.REQUEST_CROP).
 */
public class ImageCropHelper {
    private final Crop crop;

    private ImageCropHelper(Crop crop) {
        this.crop = crop;
    }

    public static ImageCropHelper of(Uri source, Uri destination) {
        return new ImageCropHelper(Crop.of(source, destination));
    }

    /**
     * The head image is cropped square.
     */
    public ImageCropHelper withOptions() {
        crop.asSquare();
        return this;
    }

    public void start(Activity activity) {
        crop.start(activity);
    }

    public static Uri getCroppedUri(Intent result) {
        return Crop.getOutput(result);
    }

    public static void pickImage(Activity activity) {
        Crop.pickImage(activity);
    }
}
