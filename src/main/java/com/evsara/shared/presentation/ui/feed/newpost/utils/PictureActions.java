/*
 * Declares the callbacks a picture-editing UI uses: gallery and camera choices, selection and crop
 * results, deletion and editing by index, event acknowledgement, and a count that the implementer
 * reports.
 */
package com.evsara.shared.presentation.ui.feed.newpost.utils;

import android.graphics.Bitmap;

import annotations.NonNull;

import com.evsara.shared.presentation.ui.picture.CroppedPicture;

import java.util.List;

public interface PictureActions {
    void onGalleryClick();

    void onDeletePictureClick(int index);

    void onPictureSelectionError();

    void acknowledgeEvent();

    void onCameraClick();

    void onPicturesSelected(@NonNull List<Bitmap> bitmaps);

    void onEditPictureClick(int index);

    int getCount();

    void onCameraPermissionGranted();

    void onPicturesCropped(@NonNull List<CroppedPicture> pictures);

    void acknowledgeUploadPhotoCompletion();
}
