package com.weltalor.la.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One app of a setup step. isInstalled is filled in by SharedViewModel.navigate: on the install
 * steps it tells whether the previous step's app is installed, on the permissions step whether
 * this app is.
 */
@Parcelize
data class AppToManage(
    val name: String,
    val packageName: String,
    val source: AppSource,
    val canOpenAfterInstall: Boolean = true,
    val isInstalled: Boolean = false
) : Parcelable
