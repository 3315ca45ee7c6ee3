// Stand-in for com.youth.banner.loader.ImageLoader (youth Banner 1.4.x): the app's loader puts path into the ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {
    /** Shows the image at path (a URL, resource id, File...) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view that one page of the banner shows. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
