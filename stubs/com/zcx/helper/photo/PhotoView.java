/*
 * Stand-in for the helper library's zoomable picture view, written from the app's calls: an
 * ImageView that can be pinched and double-tapped to zoom, here the PhotoView of the served
 * photoview library.
 */
package com.zcx.helper.photo;

import android.content.Context;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }
}
