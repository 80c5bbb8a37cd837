package com.evsara.shared.presentation.ui.app.state;

/** The first commit's name for AppStateHandler, as the generated view-model factories name it. */
public class AppState2 extends AppStateHandler {}
