/*
 * Supplies the list of checks lint loads from this library. The list holds the AdMob issue and the
 * MobileAds issue, each taken from its singleton provider. Detectors report against those same
 * Issue objects.
 */
package com.yandex.mobileads.mediation.admob.lint;

import androidx.annotation.NonNull;

import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.client.api.Vendor;
import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.vendor.VendorProvider;
import com.yandex.mobileads.lint.mobileads.interval.MobileAdsIntervalVersionIssueProvider;

import java.util.Arrays;
import java.util.List;

public class LintIssueRegistry extends IssueRegistry {
    @Override
    public List<Issue> getIssues() {
        return Arrays.asList(
                AdMobIntervalVersionIssueProvider.getInstance().getAdMobIssue(),
                MobileAdsIntervalVersionIssueProvider.getInstance().getMobileAdsIssue()
        );
    }

    @Override
    public int getApi() {
        // Lint compares this API level with its own to decide whether the registry is compatible.
        return 13;
    }

    @NonNull
    @Override
    public Vendor getVendor() {
        // The vendor information identifies the provider of these checks in lint output.
        return VendorProvider.INSTANCE.createVendorInfo();
    }
}
