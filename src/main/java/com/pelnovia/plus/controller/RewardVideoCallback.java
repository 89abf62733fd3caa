/*
 * Events RewardVideoListener forwards: ad loaded, ad closed and reward earned.
 */
package com.pelnovia.plus.controller;

public interface RewardVideoCallback {

    void onLoaded();

    void onClosed();

    void onRewarded();

}
