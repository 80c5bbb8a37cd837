package t0;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;

/** The decompiled short name of Compose's PreviewParameterProvider, whose getValues is G. */
public interface h_2<T> extends PreviewParameterProvider<T> {
  Sequence<T> G();

  @Override
  default Sequence<T> getValues() {
    return G();
  }
}
