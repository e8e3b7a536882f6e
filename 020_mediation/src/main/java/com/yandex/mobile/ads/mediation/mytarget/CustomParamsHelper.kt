/*
 * Fills a myTarget CustomParams with age, gender and keywords when they are present, and always
 * sets a fixed mediation marker.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.my.target.common.CustomParams

object CustomParamsHelper {

    @JvmStatic
    fun applyParams(
        params: CustomParams,
        age: String?,
        gender: String?,
        keywords: List<String>?,
    ) {
        if (!age.isNullOrEmpty()) {
            try {
                // A non-numeric age such as "25y" throws, so age is left unset.
                params.setAge(Integer.parseInt(age))
            } catch (e: Exception) {
            }
        }

        if (!gender.isNullOrEmpty()) {
            try {
                // myTarget gender codes: 1 for male, 2 for female
                val g = when (gender) {
                    "female" -> 2
                    "male" -> 1
                    else -> null
                }

                g?.let { params.setGender(it) }
            } catch (e: Exception) {
            }
        }

        params.setCustomParam("mediation", "3")

        // Keywords ["a", "b"] become "a,b". An empty list sets an empty string, and null sets
        // nothing.
        keywords?.let { params.setCustomParam("keywords", it.joinToString(",")) }
    }
}
