/*
 * Prefixes an int with "#", so both methods give "#5" for 5 and "#-3" for -3, with no range check.
 */
package com.evsara.shared.presentation.usecase.yards;

import dm.l_2;
import javax.inject.Inject;

/**
 * Formats yard numbers for display as "#<number>".
 */
public final class YardLabelFormatter {
    @Inject
    public YardLabelFormatter() {
    }

    @l_2
    public final String label(int number) {
        return "#" + number;
    }

    @l_2
    public final String numberLabel(int yardNumber) {
        return "#" + yardNumber;
    }
}
