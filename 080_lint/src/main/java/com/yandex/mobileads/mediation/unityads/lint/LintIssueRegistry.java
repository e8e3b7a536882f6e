/*
 * Registers the lint issues this module reports, the Unity Ads version issue and the mobile ads
 * version issue, each taken from its provider's getInstance().
 */
package com.yandex.mobileads.mediation.unityads.lint;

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
        // The Unity Ads Issue comes from the cached provider, so the registry lists the same Issue
        // object that the detector reports against.
        return Arrays.asList(
                UnityAdsIntervalVersionIssueProvider.getInstance().getUnityAdsIssue(),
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
        // Vendor details are built by a shared provider rather than here.
        return VendorProvider.INSTANCE.createVendorInfo();
    }
}
