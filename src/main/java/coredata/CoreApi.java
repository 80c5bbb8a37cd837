package coredata;

/** The account service, as NetworkServiceModule's provideApiService and ServiceAFactory provide it. */
public interface CoreApi extends accountapi.AccountService {}
