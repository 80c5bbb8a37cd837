package preview;

/** The decompiled name of Compose's PreviewParameterProvider. */
public interface ParameterProvider<T> extends androidx.compose.ui.tooling.preview.PreviewParameterProvider<T> {}
