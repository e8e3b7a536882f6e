/*
 * Declares to Android Lint the two issues this module reports, from provider singletons, plus the
 * lint API level and vendor info.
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
     * The getter builds a new list on each read; each issue comes from its provider's
     * getInstance().
     */
    override val issues: List<Issue>
        get() = listOf(
            MobileAdsOutdatedVersionIssueProvider.getInstance().issue,
            AppMetricaIntervalVersionIssueProvider.getInstance().issue
        )

    /**
     * Lint compares this number with its own API level to decide whether it can load these checks.
     */
    override val api: Int
        get() = 13

    override val vendor: Vendor
        get() = VendorProvider.createVendorInfo()
}
