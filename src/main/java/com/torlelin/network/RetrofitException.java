package com.torlelin.network;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings("serial")
public class RetrofitException extends RuntimeException{

    private final String url;
    private final Response response;
    private final ErrorKind kind;
    private final Retrofit retrofit;

    public RetrofitException(String message, String url, Response response, ErrorKind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // Joins status code and reason, e.g. 404 and "Not Found" give "404 Not Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, ErrorKind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        // Network and unexpected errors carry no url, response or retrofit; their getters return
        // null.
        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.UNEXPECTED, exception, null);
    }

    /** The request URL which produced the error. */
    public String getUrl() {
        return url;
    }

    /** Response object containing status code, headers, body, etc. */
    public Response getResponse() {
        return response;
    }

    /** The event kind which triggered this error. */
    public ErrorKind getKind() {
        return kind;
    }

    public enum ErrorKind {
        /** An {@link IOException} occurred while communicating to the server. */
        NETWORK,
        /** An HTTP error status code was received from the server. */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }
}
