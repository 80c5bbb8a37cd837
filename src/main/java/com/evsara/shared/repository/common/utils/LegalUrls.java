/*
 * Holds two fixed legal-page links as private static constants, reachable only through their
 * static getters, plus a public cache lifetime constant; the final class has no instance state.
 */
package com.evsara.shared.repository.common.utils;

import annotations.NonNull;

public final class LegalUrls {
	@NonNull
	private static final String termsOfServiceUrl = "https://www.vendor.example/terms-of-service/";
	@NonNull
	private static final String privacyPolicyUrl = "https://www.vendor.example/privacy-policy/";
	/**
	 * Cache Duration
	 * */
	public static final long cacheTtl=30L;

	/**
	 * Get Url
	 * */
	@NonNull
	public static String getPrivacyPolicyUrl() {
		return privacyPolicyUrl;
	}
	/**
	 * Get Url
	 * */
	@NonNull
	public static String getTermsOfServiceUrl() {
		return termsOfServiceUrl;
	}
}
