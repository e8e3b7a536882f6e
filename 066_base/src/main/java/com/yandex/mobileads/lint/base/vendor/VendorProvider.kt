/*
 * Builds the Vendor that the registries here return to lint as their source.
 */
package com.yandex.mobileads.lint.base.vendor

import com.android.tools.lint.client.api.Vendor

object VendorProvider {

    fun createVendorInfo(): Vendor = Vendor(
        vendorName = "Mobile Ads SDK lint checks",
        identifier = "com.yandex.mobileads.lint",
    )
}
