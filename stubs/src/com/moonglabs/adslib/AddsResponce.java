/*
 * Stand-in for the outside ad service's library: the listener that the game implements.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * Element 0 is the ad's Image, element 1 its link String.
     */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
