// Stand-in for AppLovin MAX's error, handed to onAdLoadFailed.
package com.applovin.mediation;

public interface MaxError {
}
