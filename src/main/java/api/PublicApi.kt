package api

/** Backend calls that need no access token (built by Retrofit on the "noAuth" client); none is called yet. */
interface PublicApi
