/*
 * Supplies the IssueInfo that IssueCreator.createIssue turns into an Issue.
 */
package com.yandex.mobileads.lint.base.issue

interface IssueInfoProvider {
    fun getIssueInfo(): IssueInfo
}
