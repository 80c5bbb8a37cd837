package com.evsara.shared.repository;

public final class R {
    private R() {}

    public static final class xml {
        public static final int remote_config_defaults = 2132082695;

        private xml() {}
    }
}
