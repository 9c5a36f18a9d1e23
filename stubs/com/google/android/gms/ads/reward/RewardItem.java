// Stand-in for Google Mobile Ads' RewardItem (written from this game's callers): the item a rewarded video grants;
// the game reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
