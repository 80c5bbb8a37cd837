package preview;

/** The decompiled name of Compose's PreviewParameterProvider. */
public interface PreviewParameterProvider<T> extends androidx.compose.ui.tooling.preview.PreviewParameterProvider<T> {}
