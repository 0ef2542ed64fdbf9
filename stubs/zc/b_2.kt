// com.google.android.gms.ads.rewarded.RewardItem (play-services-ads, obfuscated as zc.b_2): the ad
// stand-in produces the value, so the short name is the stand-in class itself.
package zc

typealias b_2 = com.google.android.gms.ads.rewarded.RewardItem
