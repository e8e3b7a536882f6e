/*
 * Registers custom Android Lint checks by gathering one issue from the mobile ads outdated-version
 * provider and one from the AppMetrica version-interval provider, then reports them to lint with
 * vendor details and an API level.
 */
package com.yandex.mobileads.lint;

import androidx.annotation.NonNull;

import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.client.api.Vendor;
import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.appmetrica.AppMetricaIntervalVersionIssueProvider;
import com.yandex.mobileads.lint.base.vendor.VendorProvider;
import com.yandex.mobileads.lint.mobileads.outdated.MobileAdsOutdatedVersionIssueProvider;

import java.util.Arrays;
import java.util.List;

public class LintIssueRegistry extends IssueRegistry {

    @Override
    public List<Issue> getIssues() {
        final MobileAdsOutdatedVersionIssueProvider mobileAdsOutdatedVersionIssueProvider = MobileAdsOutdatedVersionIssueProvider.getInstance();
        final AppMetricaIntervalVersionIssueProvider appMetricaIntervalVersionIssueProvider = AppMetricaIntervalVersionIssueProvider.getInstance();
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove issues from it.
        return Arrays.asList(
                mobileAdsOutdatedVersionIssueProvider.getMobileAdsIssue(),
                appMetricaIntervalVersionIssueProvider.getAppMetricaIssue()
        );
    }

    @Override
    public int getApi() {
        // The lint API level this registry declares to the lint host.
        return 11;
    }

    @NonNull
    @Override
    public Vendor getVendor() {
        // The vendor details that lint attaches to these issues come from the single
        // VendorProvider instance.
        return VendorProvider.INSTANCE.createVendorInfo();
    }

}
