/*
 * Holds a private DELAY of 5L, reachable only inside this class.
 */
package com.evsara.shared.presentation.ui.yards.orderdetails;

public final class OrderDetailsConstants {
    private static final long DELAY = 5L;
}
