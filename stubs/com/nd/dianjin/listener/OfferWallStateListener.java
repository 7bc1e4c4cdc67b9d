/*
 * Stand-in for the offer-wall SDK's state callback (missing from the first commit): 1 when the
 * wall opens, 0 when it closes.
 */
package com.nd.dianjin.listener;

public interface OfferWallStateListener {
    void onOfferWallState(int state);
}
