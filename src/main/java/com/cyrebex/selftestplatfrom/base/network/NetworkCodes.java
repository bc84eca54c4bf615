/*
 * Holds shared network code constants; DEFAULT_CODE is zero.
 */
package com.cyrebex.selftestplatfrom.base.network;

public class NetworkCodes {
    public final static int DEFAULT_CODE = 0;
}
