package preview;

/** The decompiled name of Compose's PreviewParameterProvider. */
public interface ValuesProvider<T> extends androidx.compose.ui.tooling.preview.PreviewParameterProvider<T> {}
