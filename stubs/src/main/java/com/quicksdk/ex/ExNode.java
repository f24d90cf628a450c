/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk.ex;

/** The step in which an adapter caught an error. */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
