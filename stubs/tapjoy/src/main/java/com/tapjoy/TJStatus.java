// Stand-in for the Tapjoy SDK: only the members the adapters call; no network.
package com.tapjoy;

public enum TJStatus {
    FALSE, TRUE
}
