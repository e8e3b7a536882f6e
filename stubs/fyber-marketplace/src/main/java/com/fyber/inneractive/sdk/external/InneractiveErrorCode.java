// Stand-in for the Digital Turbine (Fyber Marketplace) SDK: no network, answers on the main looper.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode { INVALID_INPUT, NO_FILL, SDK_NOT_INITIALIZED }
