/*
 * Exposes two lint issues, each taken from its provider's shared instance, to Android Lint, along
 * with the lint API level and vendor details.
 */
package com.yandex.mobileads.lint

import com.android.tools.lint.client.api.IssueRegistry
import com.android.tools.lint.client.api.Vendor
import com.android.tools.lint.detector.api.Issue
import com.yandex.mobileads.lint.appmetrica.AppMetricaIntervalVersionIssueProvider
import com.yandex.mobileads.lint.base.vendor.VendorProvider
import com.yandex.mobileads.lint.mobileads.outdated.MobileAdsOutdatedVersionIssueProvider

class LintIssueRegistry : IssueRegistry() {

    /**
     * The getter builds a fresh list on every read, with both issues in a fixed order.
     */
    override val issues: List<Issue>
        get() = listOf(
            MobileAdsOutdatedVersionIssueProvider.instance.issue,
            AppMetricaIntervalVersionIssueProvider.instance.issue,
        )

    override val api: Int
        get() = 14

    /**
     * A new vendor object is requested from VendorProvider on each access.
     */
    override val vendor: Vendor
        get() = VendorProvider.createVendorInfo()
}
