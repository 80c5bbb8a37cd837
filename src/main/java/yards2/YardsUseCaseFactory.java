package yards2;

import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase;
import com.evsara.shared.presentation.usecase.yards.YardLabelFormatter;
import com.evsara.shared.presentation.usecase.yards.YardsUtilsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YardsUseCaseFactory implements Factory<YardsUseCase> {
  private final Provider<YardLabelFormatter> repositoryProvider;

  private final Provider<FormatYardsPriceUseCase> loaderProvider;

  private final Provider<YardsUtilsUseCase> mapperProvider;

  public YardsUseCaseFactory(Provider<YardLabelFormatter> repositoryProvider,
      Provider<FormatYardsPriceUseCase> loaderProvider,
      Provider<YardsUtilsUseCase> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public YardsUseCase get() {
    // All three providers are asked again on every call; nothing is cached here.
    return newInstance(repositoryProvider.get(), loaderProvider.get(), mapperProvider.get());
  }

  public static YardsUseCaseFactory create(Provider<YardLabelFormatter> repositoryProvider,
      Provider<FormatYardsPriceUseCase> loaderProvider,
      Provider<YardsUtilsUseCase> mapperProvider) {
    return new YardsUseCaseFactory(repositoryProvider, loaderProvider, mapperProvider);
  }

  /**
   * Argument order follows the YardsUseCase constructor: YardLabelFormatter,
   * FormatYardsPriceUseCase, then YardsUtilsUseCase.
   */
  public static YardsUseCase newInstance(YardLabelFormatter repository,
      FormatYardsPriceUseCase loader, YardsUtilsUseCase mapper) {
    return new YardsUseCase(repository, loader, mapper);
  }
}
