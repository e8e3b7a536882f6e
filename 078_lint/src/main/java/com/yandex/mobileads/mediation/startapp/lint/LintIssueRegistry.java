/*
 * Registers with Android Lint the two version-interval issues this module reports, one for
 * StartApp and one for Mobile Ads, each taken from its provider's singleton so the registered
 * Issue is the same object the detectors report.
 */
package com.yandex.mobileads.mediation.startapp.lint;

import androidx.annotation.NonNull;

import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.client.api.Vendor;
import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.vendor.VendorProvider;
import com.yandex.mobileads.lint.mobileads.interval.MobileAdsIntervalVersionIssueProvider;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("UnstableApiUsage")
public class LintIssueRegistry extends IssueRegistry {

    @Override
    @NonNull
    public List<Issue> getIssues() {
        return Arrays.asList(StartAppIntervalVersionIssueProvider.getInstance().getStartAppIssue(),
                MobileAdsIntervalVersionIssueProvider.getInstance().getMobileAdsIssue());
    }

    @Override
    public int getApi() {
        // Lint API level this registry declares, which Lint compares with the API level of the
        // Lint running it.
        return 13;
    }

    @NonNull
    @Override
    public Vendor getVendor() {
        return VendorProvider.INSTANCE.createVendorInfo();
    }
}
