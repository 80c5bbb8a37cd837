/*
 * Constructs a SyncManager from a NumberFormatter and a FormatCostAmountUseCase. Both are held as
 * providers and resolved only inside get, which then delegates to newInstance, so each call to get
 * builds a new manager.
 */
package app.di.factories;

import com.evsara.shared.common.utils.NumberFormatter;
import usecase.FormatCostAmountUseCase;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

@e_2
@t_2
@u_2
public final class SyncManagerFactory implements h_2<SyncManager> {

    /**
     * utilsProvider supplies the NumberFormatter and cacheProvider supplies the
     * FormatCostAmountUseCase; newInstance expects them in that order.
     */
    private final c_2<NumberFormatter> utilsProvider;
    private final c_2<FormatCostAmountUseCase> cacheProvider;

    public SyncManagerFactory(c_2<NumberFormatter> utilsProvider,
            c_2<FormatCostAmountUseCase> cacheProvider) {
        this.utilsProvider = utilsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static SyncManagerFactory create(c_2<NumberFormatter> utilsProvider,
            c_2<FormatCostAmountUseCase> cacheProvider) {
        return new SyncManagerFactory(utilsProvider, cacheProvider);
    }

    public static SyncManager newInstance(
            NumberFormatter utils,
            FormatCostAmountUseCase cache) {
        return new SyncManager(utils, cache);
    }

    @Override
    public SyncManager get() {
        return newInstance(utilsProvider.get(), cacheProvider.get());
    }
}
