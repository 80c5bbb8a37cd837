/*
 * Keeps three fixed slot sizes, 6, 4 and 7 in that order, and hands them out as one shared array.
 */
package com.evsara.shared.repository.vellevex;

import dm.l_2;

public final class MidaZoConstants {

    private static final int firstSlotSize = 6;
    private static final int secondSlotSize = 4;
    private static final int thirdSlotSize = 7;

    @l_2
    private static final Integer[] slotSizes = {
            firstSlotSize,
            secondSlotSize,
            thirdSlotSize
    };

    /**
     * The array itself is returned, so writes to it reach every later caller.
     */
    public static final Integer[] getSlotSizes() {
        return slotSizes;
    }
}
