package com.evsara.shared.repository.vellevex.cache;

import app.midazo.api.MidaZoApi;
import com.evsara.shared.common.utils.DateTimeUtils;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

/**
 * Each get() builds a new MidaZoDetailsCache from the rules and config sources. No instance is
 * kept here, so two calls give two separate detail caches.
 */
@e_2
@u_2
@t_2
public final class MidaZoDetailsCacheFactory implements h_2<MidaZoDetailsCache> {
  /**
   * rules holds the MidaZoApi the details cache is built with. newInstance takes it first and
   * config second.
   */
  private final c_2<MidaZoApi> rules;

  private final c_2<DateTimeUtils> config;

  public MidaZoDetailsCacheFactory(c_2<MidaZoApi> rules, c_2<DateTimeUtils> config) {
    this.rules = rules;
    this.config = config;
  }

  public static MidaZoDetailsCacheFactory create(c_2<MidaZoApi> rules,
      c_2<DateTimeUtils> config) {
    return new MidaZoDetailsCacheFactory(rules, config);
  }

  public static MidaZoDetailsCache newInstance(MidaZoApi rules, DateTimeUtils config) {
    return new MidaZoDetailsCache(rules, config);
  }

  @Override
  public MidaZoDetailsCache get() {
    return newInstance(rules.get(), config.get());
  }
}
