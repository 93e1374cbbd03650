// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, the served versions lack members this app calls): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app uses with forResult. */
    public static final int CHOOSE_REQUEST = 188;
    /** Result extra: an ArrayList<LocalMedia> (Serializable) put by whatever picked the media. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /** openGallery(mimeType) values. */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private PictureConfig() {
    }
}
