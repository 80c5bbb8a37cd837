package com.evsara.shared.repository.vellevex.cache;

import app.midazo.api.MidaZoApi;
import com.evsara.shared.common.utils.DateTimeUtils;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

/**
 * Each get() builds a new MidaZoSlotCache from the rules and config sources. No instance is kept
 * here, so two calls give two separate slot caches.
 */
@e_2
@u_2
@t_2
public final class MidaZoSlotCacheFactory implements h_2<MidaZoSlotCache> {
  /**
   * rules holds the MidaZoApi the slot cache is built with. newInstance takes it first and config
   * second.
   */
  private final c_2<MidaZoApi> rules;

  private final c_2<DateTimeUtils> config;

  public MidaZoSlotCacheFactory(c_2<MidaZoApi> rules, c_2<DateTimeUtils> config) {
    this.rules = rules;
    this.config = config;
  }

  public static MidaZoSlotCacheFactory create(c_2<MidaZoApi> rules,
      c_2<DateTimeUtils> config) {
    return new MidaZoSlotCacheFactory(rules, config);
  }

  public static MidaZoSlotCache newInstance(MidaZoApi rules, DateTimeUtils config) {
    return new MidaZoSlotCache(rules, config);
  }

  @Override
  public MidaZoSlotCache get() {
    return newInstance(rules.get(), config.get());
  }
}
