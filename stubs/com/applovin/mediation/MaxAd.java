// Stand-in for AppLovin MAX's ad, named in the listeners' callbacks.
package com.applovin.mediation;

public interface MaxAd {
}
