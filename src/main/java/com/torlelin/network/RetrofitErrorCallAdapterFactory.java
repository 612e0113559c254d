/*
 * Retrofit call adapter factory that wraps the RxJava adapter so that errors from the adapted
 * Observable reach subscribers as a RetrofitException. get asks the RxJava factory for an adapter.
 * ErrorMappingCallAdapter hands adapting and the response type to that adapter and adds
 * onErrorResumeNext to convert each Throwable. HTTP errors keep the URL, response and Retrofit
 * instance, IO errors become network errors, and anything else is unexpected. An SSLException also
 * calls ViewUtils.onSslError with the application context.
 */
package com.torlelin.network;

import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.ViewUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitErrorCallAdapterFactory extends CallAdapter.Factory {

    private static class ErrorMappingCallAdapter implements retrofit2.CallAdapter<rx.Observable<?>> {

        private final Retrofit retrofit;
        private final retrofit2.CallAdapter<?> delegate;

        public ErrorMappingCallAdapter(Retrofit retrofit, retrofit2.CallAdapter<?> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        /**
         * The order of checks matters. HttpException is tested first and returns at once. An
         * SSLException is an IOException, so after the SSL callback it still falls into the
         * network branch. If building the HTTP error throws, the original throwable is wrapped as
         * an unexpected error instead.
         */
        private RetrofitException toRetrofitException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response response = ((HttpException)throwable).response();
                try {
                    // The URL is read from the raw OkHttp request behind the Retrofit response.
                    return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
                } catch (Throwable e) {
                    return RetrofitException.unexpectedError(throwable);
                }
            }
            if (throwable instanceof SSLException) {
                ViewUtils.onSslError(TorlelinApplication.getContext());
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException)throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }



        @Override @SuppressWarnings("unchecked")
        public <R> rx.Observable<?> adapt(Call<R> call) {
            // The function given to onErrorResumeNext turns each Throwable into a RetrofitException
            // before passing it to Observable.error.
            return ((rx.Observable)delegate.adapt(call)).onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable>() {
                 @Override
                 public rx.Observable call(Throwable throwable) {
                     return rx.Observable.error(toRetrofitException(throwable));
                 }
             });
        }
        @Override
        public Type responseType() {
            // Reports the delegate's type, so Retrofit converts the body the way the RxJava
            // adapter expects.
            return delegate.responseType();
        }
    }



    /**
     * Each call returns a new factory with its own RxJava factory.
     */
    public static CallAdapter.Factory create() {
        return new RetrofitErrorCallAdapterFactory();
    }

    /**
     * One RxJava factory serves every get call on this instance.
     */
    private final RxJavaCallAdapterFactory rxFactory = RxJavaCallAdapterFactory.create();

    /**
     * Private, so instances come only from create().
     */
    private RetrofitErrorCallAdapterFactory() {

    }

    /**
     * rxFactory.get is called twice, once as the test and once for the adapter that gets wrapped.
     */
    @Override
    public CallAdapter<?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only handle types the Rx factory supports.
        if (rxFactory.get(type, annotations, retrofit) == null) return null;
        // Wrap the Rx adapter so its errors are mapped to RetrofitException.
        return new ErrorMappingCallAdapter(retrofit, rxFactory.get(type, annotations, retrofit));
    }
}
