package com.yandex.mobileads.lint.base.version.generator

/**
 * Makes the next major ("6.2.0" -> "7.0.0") or minor ("7.3.1.1" -> "7.4.0.0") version: the part
 * count stays, the parts after the raised one become 0.
 */
class SdkVersionGenerator {

    fun generateIncrementedMajor(version: String): String = increment(version, MAJOR_INDEX)

    fun generateIncrementedMinor(version: String): String = increment(version, MINOR_INDEX)

    private fun increment(version: String, index: Int): String {
        val parts = version.split('.').map { it.toInt() }.toMutableList()
        while (parts.size <= index) {
            parts.add(0)
        }
        return parts.mapIndexed { i, part ->
            when {
                i < index -> part
                i == index -> part + 1
                else -> 0
            }
        }.joinToString(".")
    }

    private companion object {
        const val MAJOR_INDEX = 0
        const val MINOR_INDEX = 1
    }
}
