package com.evsara.shared.presentation.ui.feed.newpost.utils;

import android.graphics.Bitmap;

import annotations.NonNull;

import com.evsara.shared.presentation.ui.picture.CroppedPicture;

import java.util.List;

/**
 * Contract for picking, showing and removing pictures. Implementations decide how maxCount and
 * indexes are checked.
 */
public interface PictureActions {
    void openGallery();

    void setMaxCount(int maxCount);

    void takePhoto();

    void hide();

    void reset();

    void showBitmaps(@NonNull List<Bitmap> bitmaps);

    void removePicture(int index);

    int count();

    void submit();

    void setPictures(@NonNull List<CroppedPicture> pictures);

    void pickImage();
}
