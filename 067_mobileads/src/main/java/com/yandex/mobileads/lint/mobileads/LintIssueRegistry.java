/*
 * Tells lint which checks this module offers: only the mobile ads SDK version issue, together with
 * the shared vendor and the lint API level the checks declare. getIssues returns a new one-element
 * list on each call.
 */
package com.yandex.mobileads.lint.mobileads;

import androidx.annotation.NonNull;

import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.client.api.Vendor;
import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.MobileAdsVersionIssue;
import com.yandex.mobileads.lint.base.vendor.VendorProvider;

import java.util.Collections;
import java.util.List;

public class LintIssueRegistry extends IssueRegistry {

    @Override
    public List<Issue> getIssues() {
        // The same singleton Issue that MobileAdsVersionDetector reports.
        return Collections.singletonList(MobileAdsVersionIssue.getInstance());
    }

    @Override
    public int getApi() {
        // The mediation registries shown declare 13 here instead.
        return 11;
    }

    @NonNull
    @Override
    public Vendor getVendor() {
        return VendorProvider.INSTANCE.createVendorInfo();
    }
}
