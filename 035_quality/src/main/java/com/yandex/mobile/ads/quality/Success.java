/*
 * Successful initialization result; InitializationCallback resumes with the shared INSTANCE.
 */
package com.yandex.mobile.ads.quality;

public final class Success extends InitializationResult {
    public static final Success INSTANCE = new Success();

    public Success() {
        super(0);
    }

    @Override
    public final String toString() {
        return "Success";
    }

    /**
     * Fixed hash, consistent with equals treating every Success as equal, so a separately built
     * Success still matches INSTANCE.
     */
    @Override
    public final int hashCode() {
        return 2040932856;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Success)) {
            return false;
        }
        return true;
    }
}
