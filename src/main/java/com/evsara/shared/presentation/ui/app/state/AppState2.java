package com.evsara.shared.presentation.ui.app.state;

/** The decompiled name of AppStateHandler, as the generated view-model factories name it. */
public class AppState2 extends AppStateHandler {}
