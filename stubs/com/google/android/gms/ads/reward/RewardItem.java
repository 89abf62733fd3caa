/*
 * Stand-in for the Google Mobile Ads reward, which is not rebuilt here.
 */
package com.google.android.gms.ads.reward;

/**
 * Empty here; the real reward gives a type and an amount.
 */
public class RewardItem {
}
