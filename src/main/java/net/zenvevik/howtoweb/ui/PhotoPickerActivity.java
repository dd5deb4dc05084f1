/*
 * Lets the user choose an image source in a dialog and starts the camera or a gallery picker for a
 * result. It finishes with the image as a local file Uri, or with RESULT_CANCELED. For the camera,
 * takePhoto creates the target file first and keeps its path in photoPath. That path is saved in
 * the instance state, so onActivityResult can still find it if the activity is recreated while the
 * camera runs. A gallery image is copied into the cache directory before it is returned.
 */
package net.zenvevik.howtoweb.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.utils.BaseAlbumDirFactory;

/**
 * Takes a photo with the camera or picks one from the gallery. The result is RESULT_OK with the
 * Uri of a local file in data.getData(), since the profile upload reads the image as a file.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    private static final int REQ_CAMERA = 1;
    private static final int REQ_GALLERY = 2;
    private static final String KEY_PHOTO_PATH = "KEY_PHOTO_PATH";

    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the chooser is not shown again; the pending camera or gallery result
        // arrives in onActivityResult.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        } else {
            // Dismissing the chooser without choosing, for example with back, ends the activity as
            // canceled.
            new AlertDialog.Builder(this)
                    .setItems(new CharSequence[]{"Take a photo", "Choose from gallery"}, (dialog, which) -> {
                        if (which == 0) {
                            takePhoto();
                        } else {
                            pickFromGallery();
                        }
                    })
                    .setOnCancelListener(dialog -> cancel())
                    .show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_PATH, photoPath);
    }

    private void takePhoto() {
        File albumDir = BaseAlbumDirFactory.getAlbumStorageDir();
        albumDir.mkdirs();
        // The file is named by the current time in milliseconds, so successive captures get
        // separate files.
        File photo = new File(albumDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = photo.getAbsolutePath();

        // The camera app gets a content Uri: a file Uri may not leave the app.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared by the app whose paths cover the album
        // directory. Otherwise getUriForFile throws IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "net.zenvevik.howtoweb.photos", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQ_CAMERA);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK cancels this activity as well, including the user backing out
        // of the camera or the picker.
        if (resultCode != Activity.RESULT_OK) {
            cancel();
        } else if (requestCode == REQ_CAMERA) {
            // The camera writes into the file given in EXTRA_OUTPUT and returns no data, so the
            // stored path is the result.
            finishWith(new File(photoPath));
        } else if (requestCode == REQ_GALLERY && data != null && data.getData() != null) {
            // Gallery images are often content Uris, so they are copied into a local file.
            File photo = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try {
                copy(data.getData(), photo);
                finishWith(photo);
            } catch (IOException e) {
                Logger.e(e);
                cancel();
            }
        } else {
            cancel();
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1. A null stream from the resolver becomes an
     * IOException, so onActivityResult logs it and cancels.
     */
    private void copy(Uri source, File target) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void finishWith(File photo) {
        Intent result = new Intent();
        result.setData(Uri.fromFile(photo));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
