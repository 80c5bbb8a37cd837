// Accompanist's PermissionState read under its decompiled member names: b() is status.isGranted,
// d() is status.shouldShowRationale.
@file:OptIn(ExperimentalPermissionsApi::class)

package com.evsara.shared.presentation.ui.scoring.location

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

fun PermissionState.b(): Boolean = status.isGranted

fun PermissionState.d(): Boolean = status.shouldShowRationale
