// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, the served versions lack members this app calls): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureConfig.TYPE_ALL (0), TYPE_IMAGE (1) or TYPE_VIDEO (2). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The media in a result Intent: the LocalMedia list under PictureConfig.EXTRA_RESULT_SELECTION
     * if present, else one LocalMedia per returned Uri (getClipData, then getData).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (extra instanceof List) {
            result.addAll((List<LocalMedia>) extra);
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    result.add(fromUri(clip.getItemAt(i).getUri(), data.getType()));
                }
            }
        } else if (data.getData() != null) {
            result.add(fromUri(data.getData(), data.getType()));
        }
        return result;
    }

    /**
     * file:// Uris give their file path, others (content://) stay whole. The type comes from the
     * extension, else from "video" in the Uri (media store / documents ids) or the Intent's type.
     */
    private static LocalMedia fromUri(Uri uri, String intentType) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment().toLowerCase(Locale.ROOT);
        String type;
        if (name.matches(".*\\.(mp4|3gp|mkv|webm|avi|mov|m4v)$")) {
            type = "video/mp4";
        } else if (name.matches(".*\\.(jpe?g|png|gif|webp|bmp|heic)$")) {
            type = "image/jpeg";
        } else if (uri.toString().toLowerCase(Locale.ROOT).contains("video")
                || intentType != null && intentType.startsWith("video")) {
            type = "video/mp4";
        } else {
            type = "image/jpeg";
        }
        LocalMedia media = new LocalMedia(path, type, 0, 0);
        if (type.startsWith("image") && "file".equals(uri.getScheme())) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            media.setWidth(Math.max(0, bounds.outWidth));
            media.setHeight(Math.max(0, bounds.outHeight));
        }
        return media;
    }
}
