package com.weltalor.la.data.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One picture of an instruction step with the text shown under it.
 */
@Parcelize
data class InstructionItem(
    @DrawableRes val image: Int,
    val description: String
) : Parcelable
