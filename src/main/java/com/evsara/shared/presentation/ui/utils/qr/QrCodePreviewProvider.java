/*
 * Supplies two camera-permission states for previews: one that still requires the permission,
 * built from the first permission string of AppPermission.CAMERA, and the granted singleton.
 */
package com.evsara.shared.presentation.ui.utils.qr;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import ue.AppPermission;
import preview.ValuesProvider;

import app.ui.markers.QrPermissionState;

@StabilityInferred(parameters = 1)
public final class QrCodePreviewProvider
implements ValuesProvider<QrPermissionState>
{
    public static final int stableVersion = 0;

    @Override
    @NonNull
    public Sequence<QrPermissionState> getValues () {
        return SequencesKt.sequenceOf(new QrPermissionState[]{
            new QrPermissionState.PermissionRequired((String) CollectionsKt.first(AppPermission.CAMERA.getPermissions())),
            QrPermissionState.PermissionGrantedState.INSTANCE
        });
    }

    @Override
    public int getCount() {
        // Counts by calling getValues again and walking the new sequence, so each call builds
        // fresh states and yields 2 while two states are listed.
        return SequencesKt.count(getValues());
    }
}
