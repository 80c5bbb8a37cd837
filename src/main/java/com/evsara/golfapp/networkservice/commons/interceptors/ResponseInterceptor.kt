package com.evsara.golfapp.networkservice.commons.interceptors

/** The session interceptor, under the name NetworkServiceModule gives it. */
typealias ResponseInterceptor = SessionAuthInterceptor
