/*
 * Lists the issues this lint module contributes and names the vendor shown with them. The list
 * holds the VungleIntervalVersionIssueProvider issue first, then the
 * MobileAdsIntervalVersionIssueProvider issue.
 */
package com.yandex.mobileads.mediation.vungle.lint;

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
        // Both issues come from singleton providers, so every call returns a new list that holds
        // the same two Issue objects.
        return Arrays.asList(
                VungleIntervalVersionIssueProvider.getInstance().getVungleIssue(),
                MobileAdsIntervalVersionIssueProvider.getInstance().getMobileAdsIssue()
        );
    }

    @Override
    public int getApi() {
        return 13;
    }

    @NonNull
    @Override
    public Vendor getVendor() {
        // The vendor info is built by VendorProvider.INSTANCE on each call.
        return VendorProvider.INSTANCE.createVendorInfo();
    }
}
