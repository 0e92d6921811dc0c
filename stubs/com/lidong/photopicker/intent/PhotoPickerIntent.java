// Stand-in for the photo-picker library's intent that starts the picker screen.
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void a(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model);
    }

    /** Whether to offer the camera; the picker here has no camera entry, so it is not kept. */
    public void a(boolean showCamera) {
    }

    public void a(int maxCount) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, maxCount);
    }

    public void a(ArrayList<String> selectedPaths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_DEFAULT_SELECTED_LIST, selectedPaths);
    }
}
