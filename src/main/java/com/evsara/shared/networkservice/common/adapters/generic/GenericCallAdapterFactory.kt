package com.evsara.shared.networkservice.common.adapters.generic

/** The generic call adapter factory, under the name NetworkServiceModule gives it. */
typealias GenericCallAdapterFactory = NetworkResponseCallAdapterFactory
