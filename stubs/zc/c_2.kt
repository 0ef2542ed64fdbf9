// com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads, obfuscated as zc.c_2): the ad
// stand-in produces the value, so the short name is the stand-in class itself.
package zc

typealias c_2 = com.google.android.gms.ads.rewarded.RewardedAd
