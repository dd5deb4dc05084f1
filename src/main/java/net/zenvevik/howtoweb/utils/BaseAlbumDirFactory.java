/*
 * Builds the camera album directory by appending the fixed DCIM segment to the external storage
 * root path.
 */
package net.zenvevik.howtoweb.utils;

import android.os.Environment;

import java.io.File;

public final class BaseAlbumDirFactory {
    private static final String CAMERA_DIR = "/dcim/";

    public static File getAlbumStorageDir() {
        return new File(Environment.getExternalStorageDirectory() + CAMERA_DIR);
    }
}
