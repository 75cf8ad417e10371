/*
 * Static helpers with no shared state. One decodes an image file into a Bitmap and one shows a
 * Toast. The other two query the PackageManager, so a caller can check that a hardware feature or
 * an intent handler exists before offering to take a photo.
 */
package com.fenrito.etrack.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Static helpers shared by the exception screens for picking a photo and telling the user what
 * went wrong.
 */
public class ToolBox {

    /**
     * Decodes an image file at full size. Throws IOException when the file cannot be decoded, so
     * callers report it in their catch block.
     */
    public static Bitmap media_getBitmapFromFile(File file) throws IOException {
        // decodeFile returns null instead of throwing when the file is missing or is not an image,
        // and that null becomes the IOException below.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Cannot decode image file " + file);
        }
        return bitmap;
    }

    /**
     * Shows message as a Toast, for Toast.LENGTH_LONG when longDuration is true and
     * Toast.LENGTH_SHORT otherwise. Call it on the main thread.
     */
    public static void dialog_showToastAlert(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Whether the device has the feature, e.g. PackageManager.FEATURE_CAMERA.
     */
    public static boolean device_isHardwareFeatureAvailable(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    /**
     * Whether at least one activity can handle an Intent with this action, e.g.
     * MediaStore.ACTION_IMAGE_CAPTURE.
     */
    public static boolean system_isIntentAvailable(Context context, String action) {
        Intent intent = new Intent(action);
        // MATCH_DEFAULT_ONLY counts only activities that declare the default category, the ones an
        // implicit startActivity can reach; an empty list means starting such an intent would find
        // no handler.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

}
