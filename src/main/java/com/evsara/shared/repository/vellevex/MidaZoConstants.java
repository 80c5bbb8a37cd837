package com.evsara.shared.repository.vellevex;

import org.jetbrains.annotations.NotNull;

public final class MidaZoConstants {

    private static final int firstSlotSize = 6;
    private static final int secondSlotSize = 4;
    private static final int thirdSlotSize = 7;

    @NotNull
    private static final Integer[] slotSizes = {
            firstSlotSize,
            secondSlotSize,
            thirdSlotSize
    };

    /**
     * Returns the shared array, not a copy. A write through it changes the sizes every later
     * caller sees.
     */
    public static final Integer[] getSlotSizes() {
        return slotSizes;
    }
}
