/*
 * Holds a private timeout of 15000 milliseconds, fifteen seconds, usable only inside this class.
 */
package com.evsara.shared.presentation.ui.common.viewmodel;

public final class ViewModelConstants {
    private static final int TIMEOUT_MILLIS = 15000;
}
