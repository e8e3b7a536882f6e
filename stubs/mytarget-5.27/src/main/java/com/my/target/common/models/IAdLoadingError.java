// Stand-in for the MyTarget SDK: why a load found no ad.
package com.my.target.common.models;

public interface IAdLoadingError {
    String getMessage();
}
